/*
 * Binds MarkMapActivity's title bar and map view by id into its fields and clears them on unbind;
 * either lookup fails at bind time if the layout lacks its id.
 */
package com.selrotix.tanwinpb.activity.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MarkMapActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.calendar.MarkMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Only fields are bound, so the unbinder keeps nothing beyond the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The view must be a Baidu MapView, or the cast fails with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bdmapView, "field 'mMapView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.calendar.MarkMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.mMapView = null;
    }
  }
}
