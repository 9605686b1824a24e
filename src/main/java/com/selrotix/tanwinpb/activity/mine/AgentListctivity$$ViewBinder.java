/*
 * Puts the agent list screen's title bar, list and refresh layout into the activity's fields by
 * resource id, and returns an unbinder that clears them. No listeners are attached, so unbinding
 * only nulls the three fields. The first unbind also drops the target reference, and a second call
 * throws IllegalStateException.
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

public class AgentListctivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.mine.AgentListctivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. castView then checks that the
    // view fits the field's type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.mine.AgentListctivity> implements Unbinder {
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

    /**
     * Nulling the fields lets the activity release these views. The fields must not be used after
     * this.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.recyclerView = null;
      target.ptr_frame = null;
    }
  }
}
