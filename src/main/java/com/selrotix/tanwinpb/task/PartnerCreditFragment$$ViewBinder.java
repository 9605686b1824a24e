/*
 * Shows, for one project, a swipeable page per lender entry with five document images each, and
 * opens a full-screen preview when an image is tapped. newInstance stores the project ID in the
 * arguments and onCreate reads it back; initView then sets up the pager and starts one echoCredit
 * request. The response is kept in echoCreditBean, switches between the empty view and the scroll
 * view, and feeds the pager and the page indicator. The page change listener writes pagePosition,
 * which the holder's click handler reads to pick the list entry whose image is previewed.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.OverScrollView;

public class PartnerCreditFragment$$ViewBinder<T extends PartnerCreditFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so it can later clear the
    // same fields; createUnbinder is protected, so a subclass can override it to return its own
    // unbinder.
    PartnerCreditFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the quoted field name when the ID is absent from the source, so
    // a layout missing any of these four views stops binding here.
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    target.mCommonViewPager = finder.castView(view, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    view = finder.findRequiredView(source, R.id.overScrollView, "field 'overScrollView'");
    target.overScrollView = finder.castView(view, R.id.overScrollView, "field 'overScrollView'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    return unbinder;
  }

  protected PartnerCreditFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PartnerCreditFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerCreditFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as a used flag: it is nulled after clearing, so a second unbind
      // call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.no_data = null;
      target.mCommonViewPager = null;
      target.overScrollView = null;
      target.pageIndicatorView = null;
    }
  }
}
