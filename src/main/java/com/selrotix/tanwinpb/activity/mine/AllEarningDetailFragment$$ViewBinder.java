/*
 * Binds four views of the earning-detail layout to the fragment's fields and returns an unbinder
 * that clears them again. bind looks up each id in the source, casts the view to the field's type
 * and assigns it, always in the same order. The returned InnerUnbinder holds the fragment until
 * unbind, which nulls the same four fields once and then drops its reference.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AllEarningDetailFragment$$ViewBinder<T extends AllEarningDetailFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so a subclass binder can supply its own through
    // createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the text the finder uses when it reports a missing or mistyped
    // view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (SmoothRefreshLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.check_date_ll, "field 'check_date_ll'");
    target.check_date_ll = (LinearLayout) finder.castView(view, R.id.check_date_ll, "field 'check_date_ll'");
    view = finder.findRequiredView(source, R.id.check_date_tv, "field 'check_date_tv'");
    target.check_date_tv = (TextView) finder.castView(view, R.id.check_date_tv, "field 'check_date_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllEarningDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the fragment holds no views after unbinding.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.ptr_frame = null;
      target.check_date_ll = null;
      target.check_date_tv = null;
    }
  }
}
