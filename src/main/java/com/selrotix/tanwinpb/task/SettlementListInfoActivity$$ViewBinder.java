/*
 * Generated view binding for the settlement detail screen. bind looks up each required view in
 * source by its resource id, casts it to the field's declared type and stores it on the target
 * activity, then returns an unbinder that holds the target. Calling unbind on that object nulls
 * the same fields and drops its reference to the target, so a second call fails instead of
 * silently doing nothing. The bind and unbind field lists must stay in step with the activity's
 * annotated fields and with the layout ids.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * Implements the ButterKnife ViewBinder contract. The type bound lets any subclass of the
 * settlement activity reuse this binder, because every assignment goes through fields declared on
 * that class.
 */
public class SettlementListInfoActivity$$ViewBinder<T extends SettlementListInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only returned at the end, so if a required
    // view is missing the exception propagates and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id; the description string names
    // the field in that error message, and castView uses the same string when the view has the
    // wrong type.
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
    // The three row containers are bound as LinearLayout; the activity toggles their visibility to
    // show one, two or three action buttons.
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = (LinearLayout) finder.castView(view, R.id.type_one, "field 'type_one'");
    view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
    target.type_two = (LinearLayout) finder.castView(view, R.id.type_two, "field 'type_two'");
    view = finder.findRequiredView(source, R.id.type_three, "field 'type_three'");
    target.type_three = (LinearLayout) finder.castView(view, R.id.type_three, "field 'type_three'");
    view = finder.findRequiredView(source, R.id.componentCount, "field 'componentCount'");
    target.componentCount = (TextView) finder.castView(view, R.id.componentCount, "field 'componentCount'");
    view = finder.findRequiredView(source, R.id.completeAcceptanceDate, "field 'completeAcceptanceDate'");
    target.completeAcceptanceDate = (TextView) finder.castView(view, R.id.completeAcceptanceDate, "field 'completeAcceptanceDate'");
    view = finder.findRequiredView(source, R.id.settleRecordStr, "field 'settleRecordStr'");
    target.settleRecordStr = (TextView) finder.castView(view, R.id.settleRecordStr, "field 'settleRecordStr'");
    view = finder.findRequiredView(source, R.id.settleResult, "field 'settleResult'");
    target.settleResult = (TextView) finder.castView(view, R.id.settleResult, "field 'settleResult'");
    // Button fields are named by row and position: btn_2_1 is the first button in the two-button
    // row.
    view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn_1_1'");
    target.btn_1_1 = (TextView) finder.castView(view, R.id.btn_1_1, "field 'btn_1_1'");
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
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs. The field doubles as the "already cleared" flag.
   */
  protected static class InnerUnbinder<T extends SettlementListInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once. Throwing here makes a double unbind visible
      // instead of a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if the unbinder
      // object outlives it.
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned. Overriders should call this as well, so that the
     * base fields are also released.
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
      target.componentCount = null;
      target.completeAcceptanceDate = null;
      target.settleRecordStr = null;
      target.settleResult = null;
      target.btn_1_1 = null;
      target.btn_2_1 = null;
      target.btn_2_2 = null;
      target.btn_3_1 = null;
      target.btn_3_2 = null;
      target.btn_3_3 = null;
    }
  }
}
