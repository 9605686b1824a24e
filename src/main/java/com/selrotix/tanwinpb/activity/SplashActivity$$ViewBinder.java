/*
 * Binds the splash screen's guide banner, splash image and guide container to the fields of a
 * SplashActivity. bind() looks up each view as required, casts it and stores it, then returns an
 * unbinder. That unbinder clears the three fields once and fails on any further call. No listeners
 * are attached here.
 */
package com.selrotix.tanwinpb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrotix.tanwinpb.R;

public class SplashActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a mismatched view type raises an error naming the field in this description.
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner_guide_content, "field 'banner'");
    view = finder.findRequiredView(source, R.id.splash_iv, "field 'splashIv'");
    target.splashIv = finder.castView(view, R.id.splash_iv, "field 'splashIv'");
    view = finder.findRequiredView(source, R.id.splash_rl, "field 'splashRl'");
    target.splashRl = finder.castView(view, R.id.splash_rl, "field 'splashRl'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeated call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.banner = null;
      target.splashIv = null;
      target.splashRl = null;
    }
  }
}
