/*
 * Binds the three views that PartnerInfoActivity needs into its title, tab and pager fields,
 * looking each one up by id in the given source. It returns an unbinder that later sets those
 * fields back to null. bind must run before the activity touches the fields, and the unbinder can
 * be used only once.
 */
package com.selrotix.tanwinpb.task;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PartnerInfoActivity$$ViewBinder<T extends PartnerInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder and clear extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.magic_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because the first call set target to null.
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
