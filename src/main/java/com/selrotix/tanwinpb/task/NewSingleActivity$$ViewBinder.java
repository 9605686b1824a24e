/*
 * Binds the new-order activity's widget fields to views found by resource id in the given source,
 * then returns an unbinder that clears those same fields. In bind, each field is looked up with
 * findRequiredView, which throws if the id is absent, and cast with castView unless the field is
 * declared as a plain View. The returned InnerUnbinder keeps the activity until unbind runs once;
 * a second unbind call throws. The list of fields set in bind and cleared in unbind must stay the
 * same, or a cleared activity keeps view references.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class NewSingleActivity$$ViewBinder<T extends NewSingleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the exception message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.detailed_address, "field 'detailed_address'");
    target.detailed_address = finder.castView(view, R.id.detailed_address, "field 'detailed_address'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.settlement, "field 'settlement'");
    target.settlement = finder.castView(view, R.id.settlement, "field 'settlement'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The view, view3, view1 and view2 fields are typed as View, so the found view is stored
    // without a cast.
    target.view = view;
    view = finder.findRequiredView(source, R.id.address_iv, "field 'addressIv'");
    target.addressIv = finder.castView(view, R.id.address_iv, "field 'addressIv'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.pay_iv, "field 'payIv'");
    target.payIv = finder.castView(view, R.id.pay_iv, "field 'payIv'");
    view = finder.findRequiredView(source, R.id.settlement_iv, "field 'settlementIv'");
    target.settlementIv = finder.castView(view, R.id.settlement_iv, "field 'settlementIv'");
    view = finder.findRequiredView(source, R.id.img_select1, "field 'imgSelect1'");
    target.imgSelect1 = finder.castView(view, R.id.img_select1, "field 'imgSelect1'");
    view = finder.findRequiredView(source, R.id.img_select2, "field 'imgSelect2'");
    target.imgSelect2 = finder.castView(view, R.id.img_select2, "field 'imgSelect2'");
    view = finder.findRequiredView(source, R.id.OverScrollView, "field 'OverScrollView'");
    target.OverScrollView = finder.castView(view, R.id.OverScrollView, "field 'OverScrollView'");
    view = finder.findRequiredView(source, R.id.ywlxr, "field 'ywlxr'");
    target.ywlxr = finder.castView(view, R.id.ywlxr, "field 'ywlxr'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.lxrphone, "field 'lxrphone'");
    target.lxrphone = finder.castView(view, R.id.lxrphone, "field 'lxrphone'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends NewSingleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null at the end of unbind, so a repeated call reaches this check and
      // fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned so the activity no longer refers to the destroyed
     * views.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.name = null;
      target.phone = null;
      target.address = null;
      target.detailed_address = null;
      target.pay = null;
      target.settlement = null;
      target.submit_iv = null;
      target.view = null;
      target.addressIv = null;
      target.view3 = null;
      target.payIv = null;
      target.settlementIv = null;
      target.imgSelect1 = null;
      target.imgSelect2 = null;
      target.OverScrollView = null;
      target.ywlxr = null;
      target.view1 = null;
      target.lxrphone = null;
      target.view2 = null;
    }
  }
}
