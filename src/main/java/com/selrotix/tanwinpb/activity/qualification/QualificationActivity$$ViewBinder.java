/*
 * Connects QualificationActivity's view fields to its layout and later disconnects them. bind
 * looks up each of seven required views by id in the given source, casts it to the field's
 * declared type and assigns it to the target, then returns an InnerUnbinder that holds the target.
 * Calling unbind on that object sets the same seven fields back to null, and it may be called only
 * once.
 */
package com.selrotix.tanwinpb.activity.qualification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class QualificationActivity$$ViewBinder<T extends QualificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup and cast
    // succeeds.
    QualificationActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what Butter Knife puts into its error message if this id is
    // missing from the source.
    view = finder.findRequiredView(source, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    target.mCommonViewPager = finder.<CommonViewPager>castView(view, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.<PageIndicatorView>castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.<TitleLayout>castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.has_data, "field 'has_data'");
    target.has_data = finder.<LinearLayout>castView(view, R.id.has_data, "field 'has_data'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.<LinearLayout>castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.belong_agent_ll, "field 'belong_agent_ll'");
    target.belong_agent_ll = finder.<LinearLayout>castView(view, R.id.belong_agent_ll, "field 'belong_agent_ll'");
    view = finder.findRequiredView(source, R.id.belong_agent, "field 'belong_agent'");
    target.belong_agent = finder.<TextView>castView(view, R.id.belong_agent, "field 'belong_agent'");
    return unbinder;
  }

  /**
   * Kept protected and separate so that a subclass binder can return its own InnerUnbinder
   * subclass that clears extra fields.
   */
  protected QualificationActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QualificationActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QualificationActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. A null value marks the bindings as already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of nulling fields on an activity that is no longer
      // held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing makes the unbinder single-use and stops it from
      // keeping the activity reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.mCommonViewPager = null;
      target.pageIndicatorView = null;
      target.titleLayout = null;
      target.has_data = null;
      target.no_data = null;
      target.belong_agent_ll = null;
      target.belong_agent = null;
    }
  }
}
