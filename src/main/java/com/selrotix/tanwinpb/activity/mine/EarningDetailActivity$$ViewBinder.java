/*
 * Binds the earnings screen's title bar, tab indicator and pager to the activity's fields, and
 * returns an unbinder that nulls the same three fields.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EarningDetailActivity$$ViewBinder<T extends EarningDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The tabLayout field holds a MagicIndicator, which is found under the magic_indicator id.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.magic_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EarningDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The nulled target marks the bindings as cleared, so a repeated unbind fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
