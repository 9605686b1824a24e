/*
 * Binds the task center activity's views and click handler. bind looks up each required id in
 * source through the Finder, casts the view into the matching target field, and wires the
 * clickable ones to target.onViewClicked. The InnerUnbinder it returns keeps those clickable
 * views. Its unbind can then detach their listeners and null every field it set. It works only
 * once, after which target is null and a second call throws.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * T is bounded by TaskCenterActivity so bind can assign that activity's package-visible fields
 * directly, with no reflection.
 */
public class TaskCenterActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.taskcenter.TaskCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it at the
    // moment its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field in the error ButterKnife raises when the id is absent
    // from source, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.task_center_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.task_center_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh_tr_layout, "field 'refreshTrLayout'");
    target.refreshTrLayout = finder.castView(view, R.id.refresh_tr_layout, "field 'refreshTrLayout'");
    // The description names both the field and the method because this view is stored in a field
    // and is also a click target.
    view = finder.findRequiredView(source, R.id.task_center_operation_ib, "field 'operationIb' and method 'onViewClicked'");
    target.operationIb = finder.castView(view, R.id.task_center_operation_ib, "field 'operationIb'");
    // Kept in the unbinder only so unbind can clear this listener later; the field on target is
    // nulled separately.
    unbinder.view2131231827 = view;
    // DebouncingOnClickListener passes one click on to doClick and drops clicks that come right
    // after it, so a fast double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which tells the buttons apart by the id
        // of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_center_screen_tv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = finder.castView(view, R.id.task_center_screen_tv, "field 'screenTv'");
    unbinder.view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.operation_rl, "field 'operationRl'");
    target.operationRl = finder.castView(view, R.id.operation_rl, "field 'operationRl'");
    view = finder.findRequiredView(source, R.id.task_center_nemu_ll, "field 'nemuLl'");
    target.nemuLl = finder.castView(view, R.id.task_center_nemu_ll, "field 'nemuLl'");
    view = finder.findRequiredView(source, R.id.task_center_search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = finder.castView(view, R.id.task_center_search_tv, "field 'searchTv'");
    unbinder.view2131231837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_center_screen_iv, "field 'screenIv'");
    target.screenIv = finder.castView(view, R.id.task_center_screen_iv, "field 'screenIv'");
    view = finder.findRequiredView(source, R.id.task_center_list_ll, "field 'listLl'");
    target.listLl = finder.castView(view, R.id.task_center_list_ll, "field 'listLl'");
    view = finder.findRequiredView(source, R.id.task_center_search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.task_center_search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.search_specific, "field 'search_specific'");
    target.search_specific = finder.castView(view, R.id.search_specific, "field 'search_specific'");
    view = finder.findRequiredView(source, R.id.task_center_search_history_ll, "field 'searchHistoryLl'");
    target.searchHistoryLl = finder.castView(view, R.id.task_center_search_history_ll, "field 'searchHistoryLl'");
    view = finder.findRequiredView(source, R.id.task_center_search_history_fl, "field 'historyFl'");
    target.historyFl = finder.castView(view, R.id.task_center_search_history_fl, "field 'historyFl'");
    view = finder.findRequiredView(source, R.id.task_center_search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.task_center_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.add_station_tv, "field 'addStationTv' and method 'onViewClicked'");
    target.addStationTv = finder.castView(view, R.id.add_station_tv, "field 'addStationTv'");
    unbinder.view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_station_bg_tv, "field 'addStaticonBgTv' and method 'onViewClicked'");
    target.addStaticonBgTv = finder.castView(view, R.id.add_station_bg_tv, "field 'addStaticonBgTv'");
    unbinder.view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_station_bg_rl, "field 'addRl'");
    target.addRl = finder.castView(view, R.id.add_station_bg_rl, "field 'addRl'");
    view = finder.findRequiredView(source, R.id.no_data_iv, "field 'noDataIv'");
    target.noDataIv = finder.castView(view, R.id.no_data_iv, "field 'noDataIv'");
    view = finder.findRequiredView(source, R.id.task_center_bg, "field 'bg'");
    // bg is declared as a plain View, so it is assigned without the castView step the other fields
    // go through.
    target.bg = view;
    view = finder.findRequiredView(source, R.id.frist_view, "field 'frist_view'");
    target.frist_view = finder.castView(view, R.id.frist_view, "field 'frist_view'");
    // This id and the cancel id below have no field, only a click, so the unbinder holds the view
    // but unbind nulls no target field for them.
    view = finder.findRequiredView(source, R.id.task_center_search_history_delete_ib, "method 'onViewClicked'");
    unbinder.view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_center_search_cancle_tv, "method 'onViewClicked'");
    unbinder.view2131231831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder that clears extra bindings; bind
   * uses whatever this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.taskcenter.TaskCenterActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared; the guard in unbind reads it.
     */
    private T target;

    /**
     * Each viewNNN field holds one clickable view from bind, kept only so unbind can remove its
     * listener.
     */
    View view2131231827;

    View view2131231830;

    View view2131231837;

    View view2131230795;

    View view2131230794;

    View view2131231833;

    View view2131231831;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and fails loudly rather than touching views that
      // were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) has run, because that method still needs it to
      // null the fields.
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous classes that capture target, and nulling the
     * fields drops the activity's view references. Together they let the activity and its views be
     * released.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.rv = null;
      target.refreshTrLayout = null;
      view2131231827.setOnClickListener(null);
      target.operationIb = null;
      view2131231830.setOnClickListener(null);
      target.screenTv = null;
      target.operationRl = null;
      target.nemuLl = null;
      view2131231837.setOnClickListener(null);
      target.searchTv = null;
      target.screenIv = null;
      target.listLl = null;
      target.searchLl = null;
      target.search_specific = null;
      target.searchHistoryLl = null;
      target.historyFl = null;
      target.searchEt = null;
      view2131230795.setOnClickListener(null);
      target.addStationTv = null;
      view2131230794.setOnClickListener(null);
      target.addStaticonBgTv = null;
      target.addRl = null;
      target.noDataIv = null;
      target.bg = null;
      target.frist_view = null;
      view2131231833.setOnClickListener(null);
      view2131231831.setOnClickListener(null);
    }
  }
}
