/*
 * Binds the performance-statistics screen's sixteen view fields. bind looks up each view by its
 * resource id in source through the Finder, casts it to the field's declared type and stores it on
 * the target activity. It then returns an InnerUnbinder that holds the same activity. Calling
 * unbind on that object nulls the same sixteen fields and drops the activity reference, so a
 * second call fails. Code that reads these fields has to run after bind.
 */
package com.selrotix.tanwinpb.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class PerformanceStatisticsActivity$$ViewBinder<T extends PerformanceStatisticsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is obtained through the overridable createUnbinder before any lookup, so a
    // subclass can supply its own cleanup while this binding sequence stays unchanged.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source; the
    // quoted field description labels that failure, so each lookup names the field it was filling.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // castView converts the found View to the field's type, TitleLayout here. A layout whose view
    // under this id has another type fails here, with the same field label.
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_today_result, "field 'tvTodayResult'");
    target.tvTodayResult = finder.castView(view, R.id.tv_today_result, "field 'tvTodayResult'");
    view = finder.findRequiredView(source, R.id.tv_month_result, "field 'tvMonthResult'");
    target.tvMonthResult = finder.castView(view, R.id.tv_month_result, "field 'tvMonthResult'");
    view = finder.findRequiredView(source, R.id.tv_all_result, "field 'tvAllResult'");
    target.tvAllResult = finder.castView(view, R.id.tv_all_result, "field 'tvAllResult'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.tv_my_name2, "field 'tvMyName2'");
    target.tvMyName2 = finder.castView(view, R.id.tv_my_name2, "field 'tvMyName2'");
    view = finder.findRequiredView(source, R.id.tv_my_result2, "field 'tvMyResult2'");
    target.tvMyResult2 = finder.castView(view, R.id.tv_my_result2, "field 'tvMyResult2'");
    view = finder.findRequiredView(source, R.id.tv_my_name1, "field 'tvMyName1'");
    target.tvMyName1 = finder.castView(view, R.id.tv_my_name1, "field 'tvMyName1'");
    view = finder.findRequiredView(source, R.id.tv_my_result1, "field 'tvMyResult1'");
    target.tvMyResult1 = finder.castView(view, R.id.tv_my_result1, "field 'tvMyResult1'");
    view = finder.findRequiredView(source, R.id.tv_my_name3, "field 'tvMyName3'");
    target.tvMyName3 = finder.castView(view, R.id.tv_my_name3, "field 'tvMyName3'");
    view = finder.findRequiredView(source, R.id.tv_my_result3, "field 'tvMyResult3'");
    target.tvMyResult3 = finder.castView(view, R.id.tv_my_result3, "field 'tvMyResult3'");
    view = finder.findRequiredView(source, R.id.layout_my_person, "field 'layoutMyPerson'");
    target.layoutMyPerson = finder.castView(view, R.id.layout_my_person, "field 'layoutMyPerson'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    // Every field above is set by this point, because a missing or mistyped view stops bind before
    // it returns.
    return unbinder;
  }

  /**
   * This is the hook subclasses override to return a subclass of InnerUnbinder. It receives the
   * same target that bind fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * This holds the bound activity until unbind, and that reference doubles as the "still bound"
   * flag.
   */
  protected static class InnerUnbinder<T extends PerformanceStatisticsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once, so a repeated call throws instead of silently
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the cleanup is what makes the check above catch a second
      // call. It also stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * This must clear exactly the fields bind assigns. A field added to bind but not here keeps
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.tvTodayResult = null;
      target.tvMonthResult = null;
      target.tvAllResult = null;
      target.tvRanking = null;
      target.tvMyName2 = null;
      target.tvMyResult2 = null;
      target.tvMyName1 = null;
      target.tvMyResult1 = null;
      target.tvMyName3 = null;
      target.tvMyResult3 = null;
      target.layoutMyPerson = null;
      target.recyclerView = null;
      target.layout2 = null;
      target.layout1 = null;
      target.layout3 = null;
    }
  }
}
