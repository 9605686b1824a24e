/*
 * Connects AgainWorkActivity's annotated fields and its click handler to views from the layout,
 * then returns an unbinder that undoes this. bind looks up each required view by id, assigns it to
 * the target and attaches a debouncing listener to the button that calls onViewClicked. The
 * unbinder keeps that button so it can remove its listener later.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class AgainWorkActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.AgainWorkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description if the id is missing, so a layout without
    // any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = finder.castView(view, R.id.tv_again, "field 'tvAgain'");
    // The button is kept on the unbinder because the target field is nulled during unbind, yet its
    // listener must still be removed.
    unbinder.tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.AgainWorkActivity> implements Unbinder {
    private T target;

    View tvAgainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.recyclerView = null;
      // Clearing the listener drops the anonymous listener's reference to the activity.
      tvAgainView.setOnClickListener(null);
      target.tvAgain = null;
    }
  }
}
