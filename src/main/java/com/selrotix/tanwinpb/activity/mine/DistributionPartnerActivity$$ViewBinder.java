/*
 * Wires the partner-list screen's title bar, list and refresh container from the inflated layout
 * into the activity's fields, and returns an unbinder that clears them. bind looks up each
 * required view by id and casts it to the field's type. The returned InnerUnbinder keeps the
 * activity so that unbind can later null the same three fields.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class DistributionPartnerActivity$$ViewBinder<T extends DistributionPartnerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws an exception naming the field when the id is missing from the source
    // view, so a layout change shows up at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DistributionPartnerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is held until unbind runs, which is what lets this check reject a second call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.recyclerView = null;
      target.ptr_frame = null;
    }
  }
}
