/*
 * Binds titleLayout and btn of UpdateGrageActivity to the views with ids titleLayout and btn,
 * failing through findRequiredView if either is missing. The returned InnerUnbinder nulls both
 * fields and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class UpdateGrageActivity$$ViewBinder<T extends UpdateGrageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind; after that the field is null and acts as the
   * already-cleared marker.
   */
  protected static class InnerUnbinder<T extends UpdateGrageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.btn = null;
    }
  }
}
