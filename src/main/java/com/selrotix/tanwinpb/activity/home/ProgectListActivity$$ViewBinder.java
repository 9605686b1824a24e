/*
 * Connects the activity's fields to views from its layout and sends clicks on two views to the
 * activity's onClick. bind looks up each required id in the source, casts the view and stores it
 * in the field. It then attaches click listeners that filter out rapid repeat taps. The returned
 * unbinder holds the clickable views so it can later null the fields and detach those listeners.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ProgectListActivity$$ViewBinder<T extends ProgectListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded on it while binding
    // proceeds; createUnbinder is protected so a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = (LinearLayout) finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (SmoothRefreshLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'nav_view'");
    target.nav_view = (LinearLayout) finder.castView(view, R.id.nav_view, "field 'nav_view'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer'");
    target.drawer = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = (EditText) finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
    target.search_ll = (LinearLayout) finder.castView(view, R.id.search_ll, "field 'search_ll'");
    view = finder.findRequiredView(source, R.id.title_back_rl, "method 'onClick'");
    // Kept on the unbinder because unbind must reach this exact view to remove its listener.
    unbinder.titleBackRlView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has finished
    // dispatching, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filtrate_ll, "method 'onClick'");
    unbinder.filtrateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProgectListActivity> implements Unbinder {
    private T target;

    View titleBackRlView;

    View filtrateLlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the bound fields and the two click listeners; the views themselves stay in the
     * layout.
     */
    protected void unbind(T target) {
      target.no_data = null;
      target.recyclerView = null;
      target.ptr_frame = null;
      target.nav_view = null;
      target.drawer = null;
      target.search_et = null;
      target.search_ll = null;

      titleBackRlView.setOnClickListener(null);

      filtrateLlView.setOnClickListener(null);
    }
  }
}
