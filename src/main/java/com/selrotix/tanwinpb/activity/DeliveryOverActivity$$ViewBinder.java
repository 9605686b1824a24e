/*
 * Binds the delivery screen's views by id onto the target activity's fields, wires the submit
 * button's click to onViewClicked, and returns an unbinder that later nulls those fields. bind
 * looks up each required view through the Finder, casts it to the field's type and stores it. Only
 * the submit view is also kept on the unbinder, so its listener can be removed later. unbind may
 * run once, and a second call throws.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class DeliveryOverActivity$$ViewBinder<T extends DeliveryOverActivity> implements ViewBinder<T> {
  /**
   * Each lookup throws, naming the quoted field description, if the layout lacks that id, so the
   * layout must contain every id listed here. The order of lookups only decides which missing id
   * gets reported first.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_nbq_num, "field 'tvNbqNum'");
    target.tvNbqNum = finder.castView(view, R.id.tv_nbq_num, "field 'tvNbqNum'");
    view = finder.findRequiredView(source, R.id.tv_zj_num, "field 'tvZjNum'");
    target.tvZjNum = finder.castView(view, R.id.tv_zj_num, "field 'tvZjNum'");
    view = finder.findRequiredView(source, R.id.tv_cjq_num, "field 'tvCjqNum'");
    target.tvCjqNum = finder.castView(view, R.id.tv_cjq_num, "field 'tvCjqNum'");
    view = finder.findRequiredView(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'");
    target.recyclerViewPhoto = finder.castView(view, R.id.recycler_view_photo, "field 'recyclerViewPhoto'");
    // The description names both the field and the click method because the same view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The raw view is kept on the unbinder so unbind can detach the listener from the view itself,
    // independent of the target's field.
    viewBinding.tvSubmitView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_nb, "field 'recyclerNb'");
    target.recyclerNb = finder.castView(view, R.id.recycler_nb, "field 'recyclerNb'");
    view = finder.findRequiredView(source, R.id.recycler_zj, "field 'recyclerZj'");
    target.recyclerZj = finder.castView(view, R.id.recycler_zj, "field 'recyclerZj'");
    view = finder.findRequiredView(source, R.id.recycler_cj, "field 'recyclerCj'");
    target.recyclerCj = finder.castView(view, R.id.recycler_cj, "field 'recyclerCj'");
    view = finder.findRequiredView(source, R.id.equipment_1, "field 'equipment_1'");
    target.equipment_1 = finder.castView(view, R.id.equipment_1, "field 'equipment_1'");
    view = finder.findRequiredView(source, R.id.equipment_2, "field 'equipment_2'");
    target.equipment_2 = finder.castView(view, R.id.equipment_2, "field 'equipment_2'");
    view = finder.findRequiredView(source, R.id.equipment_3, "field 'equipment_3'");
    target.equipment_3 = finder.castView(view, R.id.equipment_3, "field 'equipment_3'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; unbind(T) is protected so a subclass can clear extra
   * fields.
   */
  protected static class InnerUnbinder<T extends DeliveryOverActivity> implements Unbinder {
    private T target;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after clearing marks the bindings as gone, which is what makes a
     * second call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.tvName = null;
      target.tvAddress = null;
      target.tvTime = null;
      target.tvNbqNum = null;
      target.tvZjNum = null;
      target.tvCjqNum = null;
      target.recyclerViewPhoto = null;
      // Removes the anonymous click listener, which captures the target, so the view no longer
      // refers back to the activity.
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.recyclerNb = null;
      target.recyclerZj = null;
      target.recyclerCj = null;
      target.equipment_1 = null;
      target.equipment_2 = null;
      target.equipment_3 = null;
    }
  }
}
