/*
 * Connects each view field of ParallelListInfoActivity to the view with the matching resource id
 * through the Butter Knife Finder, and returns an unbinder that clears those same fields. bind
 * looks up and casts the nineteen views one after another, so a missing id or a wrong view type
 * stops binding at that field with a message naming it. The returned InnerUnbinder holds the
 * target until unbind runs once; a second call throws IllegalStateException.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * T is bounded by the activity so bind can write its package-private view fields directly; source
 * is whatever the Finder searches, and it is passed unchanged to every lookup.
 */
public class ParallelListInfoActivity$$ViewBinder<T extends com.selrotix.tanwinpb.task.ParallelListInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder, so a
    // subclass can supply its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // view is reused for every lookup; each pair first requires the id to exist, then casts to the
    // field's declared type, and the quoted description is the text that appears if either step
    // fails.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = (TextView) finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.statusInfo, "field 'statusInfo'");
    target.statusInfo = (TextView) finder.castView(view, R.id.statusInfo, "field 'statusInfo'");
    view = finder.findRequiredView(source, R.id.ownerName, "field 'ownerName'");
    target.ownerName = (TextView) finder.castView(view, R.id.ownerName, "field 'ownerName'");
    view = finder.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone'");
    target.ownerPhone = (TextView) finder.castView(view, R.id.ownerPhone, "field 'ownerPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = (LinearLayout) finder.castView(view, R.id.type_one, "field 'type_one'");
    view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
    target.type_two = (LinearLayout) finder.castView(view, R.id.type_two, "field 'type_two'");
    view = finder.findRequiredView(source, R.id.type_three, "field 'type_three'");
    target.type_three = (LinearLayout) finder.castView(view, R.id.type_three, "field 'type_three'");
    view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn_1_1'");
    target.btn_1_1 = (TextView) finder.castView(view, R.id.btn_1_1, "field 'btn_1_1'");
    view = finder.findRequiredView(source, R.id.preCapacityData, "field 'preCapacityData'");
    target.preCapacityData = (TextView) finder.castView(view, R.id.preCapacityData, "field 'preCapacityData'");
    view = finder.findRequiredView(source, R.id.capacity_rl, "field 'capacity_rl'");
    target.capacity_rl = (RelativeLayout) finder.castView(view, R.id.capacity_rl, "field 'capacity_rl'");
    view = finder.findRequiredView(source, R.id.capacityData, "field 'capacityData'");
    target.capacityData = (TextView) finder.castView(view, R.id.capacityData, "field 'capacityData'");
    view = finder.findRequiredView(source, R.id.btn_2_1, "field 'btn_2_1'");
    target.btn_2_1 = (TextView) finder.castView(view, R.id.btn_2_1, "field 'btn_2_1'");
    view = finder.findRequiredView(source, R.id.btn_2_2, "field 'btn_2_2'");
    target.btn_2_2 = (TextView) finder.castView(view, R.id.btn_2_2, "field 'btn_2_2'");
    view = finder.findRequiredView(source, R.id.btn_3_1, "field 'btn_3_1'");
    target.btn_3_1 = (TextView) finder.castView(view, R.id.btn_3_1, "field 'btn_3_1'");
    view = finder.findRequiredView(source, R.id.btn_3_2, "field 'btn_3_2'");
    target.btn_3_2 = (TextView) finder.castView(view, R.id.btn_3_2, "field 'btn_3_2'");
    view = finder.findRequiredView(source, R.id.btn_3_3, "field 'btn_3_3'");
    target.btn_3_3 = (TextView) finder.castView(view, R.id.btn_3_3, "field 'btn_3_3'");
    // The caller must call unbind once the views are no longer valid; until then the target keeps
    // references to all nineteen views.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default wraps the target and keeps no other state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.task.ParallelListInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // outlives it.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned; a field added to bind has to be added here too,
     * or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.date = null;
      target.orderNo = null;
      target.statusInfo = null;
      target.ownerName = null;
      target.ownerPhone = null;
      target.address = null;
      target.type_one = null;
      target.type_two = null;
      target.type_three = null;
      target.btn_1_1 = null;
      target.preCapacityData = null;
      target.capacity_rl = null;
      target.capacityData = null;
      target.btn_2_1 = null;
      target.btn_2_2 = null;
      target.btn_3_1 = null;
      target.btn_3_2 = null;
      target.btn_3_3 = null;
    }
  }
}
