/*
 * Binds the seven annotated views of a CreditAuditActivity layout into the target's fields and
 * returns an unbinder that clears them again. Every lookup goes through findRequiredView, so
 * binding fails at once if any of the seven ids is absent from the source, and castView converts
 * each found view to its field's type. The returned InnerUnbinder keeps the target until unbind is
 * called, and unbind may run only once.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CreditAuditActivity$$ViewBinder<T extends CreditAuditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and returned at the end. It holds the same target whose fields
    // are filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed along with each id, for the error that reports a view
    // that is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    target.mCommonViewPager = finder.castView(view, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.top_matters_tv, "field 'top_matters_tv'");
    target.top_matters_tv = finder.castView(view, R.id.top_matters_tv, "field 'top_matters_tv'");
    view = finder.findRequiredView(source, R.id.passive, "field 'passive'");
    target.passive = finder.castView(view, R.id.passive, "field 'passive'");
    view = finder.findRequiredView(source, R.id.positive, "field 'positive'");
    target.positive = finder.castView(view, R.id.positive, "field 'positive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Owns the reference to the bound target. A subclass can change which fields are cleared by
   * overriding unbind(T).
   */
  protected static class InnerUnbinder<T extends CreditAuditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.mCommonViewPager = null;
      target.pageIndicatorView = null;
      target.recyclerView = null;
      target.top_matters_tv = null;
      target.passive = null;
      target.positive = null;
    }
  }
}
