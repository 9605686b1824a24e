/*
 * Finds each of the seven views the credit materials screen uses by resource id, casts it and
 * stores it in the matching activity field, then returns an unbinder that nulls those same fields.
 * Each lookup is required, so a layout that lacks one of these ids makes the bind fail rather than
 * leave a field null.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CreditMaterialsActivity$$ViewBinder<T extends CreditMaterialsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls finds the view inside source and casts it to the field's declared type.
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    view = finder.findRequiredView(source, R.id.title_layout, "field \'titleLayout\'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field \'titleLayout\'");
    view = finder.findRequiredView(source, R.id.activity_common_view_pager, "field \'mCommonViewPager\'");
    target.mCommonViewPager = finder.castView(view, R.id.activity_common_view_pager, "field \'mCommonViewPager\'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field \'pageIndicatorView\'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field \'pageIndicatorView\'");
    view = finder.findRequiredView(source, R.id.top_recycler_view, "field \'recyclerView\'");
    target.recyclerView = finder.castView(view, R.id.top_recycler_view, "field \'recyclerView\'");
    view = finder.findRequiredView(source, R.id.top_matters_tv, "field \'top_matters_tv\'");
    target.top_matters_tv = finder.castView(view, R.id.top_matters_tv, "field \'top_matters_tv\'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field \'submit_iv\'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field \'submit_iv\'");
    view = finder.findRequiredView(source, R.id.download, "field \'download\'");
    target.download = finder.castView(view, R.id.download, "field \'download\'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own unbinder that also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreditMaterialsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first, so the fields are
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the seven fields that bind set, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.mCommonViewPager = null;
      target.pageIndicatorView = null;
      target.recyclerView = null;
      target.top_matters_tv = null;
      target.submit_iv = null;
      target.download = null;
    }
  }
}
