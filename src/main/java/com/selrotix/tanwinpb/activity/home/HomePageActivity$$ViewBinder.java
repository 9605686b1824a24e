/*
 * Connects the home page activity to its layout. It looks up the banner, page indicator, recycler
 * view and title back area by id, assigns them to the activity's fields, and routes clicks on the
 * back area to the activity's onClick. The returned unbinder keeps the back view so that it can
 * later remove the listener and set every field to null.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomePageActivity$$ViewBinder<T extends HomePageActivity> implements ViewBinder<T> {


  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    view = finder.findRequiredView(source, R.id.title_back_rl, "field 'title_back_rl' and method 'onClick'");
    target.title_back_rl = finder.castView(view, R.id.title_back_rl, "field 'title_back_rl'");
    // Kept so unbind can remove the click listener; the activity's field is nulled separately.
    unbinder.titleBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomePageActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Works only once; a repeat call throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
      target.pageIndicatorView = null;
      target.recycler_view = null;
      // Removing the listener first drops the reference to the activity that the anonymous
      // listener holds.
      titleBackView.setOnClickListener(null);
      target.title_back_rl = null;
    }
  }
}
