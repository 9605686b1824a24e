/*
 * Connects each view field of a CreditFamilyIncomeActivity to the view with the matching id and
 * returns an unbinder that undoes the work. bind looks up every view through the Finder and casts
 * it into the target's field. For the four views that respond to clicks, it also installs a
 * debounced listener that forwards to target.onViewClicked, and it records each of those views in
 * the unbinder. unbind later removes those listeners and nulls every field, and it can run only
 * once per bind.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * T is the activity type being bound. The binder keeps no fields of its own, so one instance can
 * bind any number of targets.
 */
public class CreditFamilyIncomeActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.credit.CreditFamilyIncomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that views with click listeners can be stored on it as they
    // are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field in its message, when the id is absent from source.
    // Every id below must therefore exist in the layout, and the quoted string only feeds that
    // message.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // castView casts to the declared field type, TitleLayout here, so a layout view of a different
    // class fails at this point rather than later.
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.edt_self_income, "field 'edtSelfIncome'");
    target.edtSelfIncome = finder.castView(view, R.id.edt_self_income, "field 'edtSelfIncome'");
    view = finder.findRequiredView(source, R.id.edt_self_other_income, "field 'edtSelfOtherIncome'");
    target.edtSelfOtherIncome = finder.castView(view, R.id.edt_self_other_income, "field 'edtSelfOtherIncome'");
    view = finder.findRequiredView(source, R.id.edt_family_all_income, "field 'edtFamilyAllIncome'");
    target.edtFamilyAllIncome = finder.castView(view, R.id.edt_family_all_income, "field 'edtFamilyAllIncome'");
    view = finder.findRequiredView(source, R.id.edt_family_liabilities, "field 'edtFamilyLiabilities'");
    target.edtFamilyLiabilities = finder.castView(view, R.id.edt_family_liabilities, "field 'edtFamilyLiabilities'");
    view = finder.findRequiredView(source, R.id.edt_to_out_guarantee, "field 'edtToOutGuarantee'");
    target.edtToOutGuarantee = finder.castView(view, R.id.edt_to_out_guarantee, "field 'edtToOutGuarantee'");
    view = finder.findRequiredView(source, R.id.layout_liabilities, "field 'layoutLiabilities'");
    target.layoutLiabilities = finder.castView(view, R.id.layout_liabilities, "field 'layoutLiabilities'");
    // The description names the method as well as the field because this view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.layout_live, "field 'layoutLive' and method 'onViewClicked'");
    target.layoutLive = finder.castView(view, R.id.layout_live, "field 'layoutLive'");
    // Kept so that unbind can remove the listener, since the target field itself gets nulled.
    unbinder.layoutLiveView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClicked, which
    // then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_location, "field 'layoutLocation'");
    target.layoutLocation = finder.castView(view, R.id.layout_location, "field 'layoutLocation'");
    // edtCarDate is an EditText that is bound for clicks, and the activity opens its date picker
    // from this click.
    view = finder.findRequiredView(source, R.id.edt_car_date, "field 'edtCarDate' and method 'onViewClicked'");
    target.edtCarDate = finder.castView(view, R.id.edt_car_date, "field 'edtCarDate'");
    unbinder.edtCarDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_car_money, "field 'edtCarMoney'");
    target.edtCarMoney = finder.castView(view, R.id.edt_car_money, "field 'edtCarMoney'");
    view = finder.findRequiredView(source, R.id.edt_car_less_money, "field 'edtCarLessMoney'");
    target.edtCarLessMoney = finder.castView(view, R.id.edt_car_less_money, "field 'edtCarLessMoney'");
    // tvUp and tvNext share the same handler as the views above, and the activity tells them apart
    // by id.
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'");
    unbinder.tvUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    unbinder.tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_car_information, "field 'layoutCarInformation'");
    target.layoutCarInformation = finder.castView(view, R.id.layout_car_information, "field 'layoutCarInformation'");
    view = finder.findRequiredView(source, R.id.edt_liabilities, "field 'edtLiabilities'");
    target.edtLiabilities = finder.castView(view, R.id.edt_liabilities, "field 'edtLiabilities'");
    view = finder.findRequiredView(source, R.id.edt_live_money, "field 'edtLiveMoney'");
    target.edtLiveMoney = finder.castView(view, R.id.edt_live_money, "field 'edtLiveMoney'");
    view = finder.findRequiredView(source, R.id.have_car, "field 'have_car'");
    target.have_car = finder.castView(view, R.id.have_car, "field 'have_car'");
    view = finder.findRequiredView(source, R.id.edt_spouse_name, "field 'edt_spouse_name'");
    target.edt_spouse_name = finder.castView(view, R.id.edt_spouse_name, "field 'edt_spouse_name'");
    view = finder.findRequiredView(source, R.id.edt_id_card, "field 'edt_id_card'");
    target.edt_id_card = finder.castView(view, R.id.edt_id_card, "field 'edt_id_card'");
    view = finder.findRequiredView(source, R.id.spouse_income, "field 'spouse_income'");
    target.spouse_income = finder.castView(view, R.id.spouse_income, "field 'spouse_income'");
    view = finder.findRequiredView(source, R.id.spouse_organization, "field 'spouse_organization'");
    target.spouse_organization = finder.castView(view, R.id.spouse_organization, "field 'spouse_organization'");
    view = finder.findRequiredView(source, R.id.spouse_duty, "field 'spouse_duty'");
    target.spouse_duty = finder.castView(view, R.id.spouse_duty, "field 'spouse_duty'");
    view = finder.findRequiredView(source, R.id.spouse_info, "field 'spouse_info'");
    target.spouse_info = finder.castView(view, R.id.spouse_info, "field 'spouse_info'");
    view = finder.findRequiredView(source, R.id.tv_live_type, "field 'tvLiveType'");
    target.tvLiveType = finder.castView(view, R.id.tv_live_type, "field 'tvLiveType'");
    // The caller must call unbind exactly once when the views are torn down.
    return unbinder;
  }

  /**
   * A protected hook so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the four views that have listeners. Once unbind nulls target, the null
   * target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.credit.CreditFamilyIncomeActivity> implements Unbinder {
    private T target;

    View layoutLiveView;

    View edtCarDateView;

    View tvUpView;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, so an exception inside unbind(target) leaves
      // target set.
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The anonymous listeners capture target,
     * so removing them stops the views from holding a reference to the activity.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.edtSelfIncome = null;
      target.edtSelfOtherIncome = null;
      target.edtFamilyAllIncome = null;
      target.edtFamilyLiabilities = null;
      target.edtToOutGuarantee = null;
      target.layoutLiabilities = null;
      layoutLiveView.setOnClickListener(null);
      target.layoutLive = null;
      target.layoutLocation = null;
      edtCarDateView.setOnClickListener(null);
      target.edtCarDate = null;
      target.edtCarMoney = null;
      target.edtCarLessMoney = null;
      tvUpView.setOnClickListener(null);
      target.tvUp = null;
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.layoutCarInformation = null;
      target.edtLiabilities = null;
      target.edtLiveMoney = null;
      target.have_car = null;
      target.edt_spouse_name = null;
      target.edt_id_card = null;
      target.spouse_income = null;
      target.spouse_organization = null;
      target.spouse_duty = null;
      target.spouse_info = null;
      target.tvLiveType = null;
    }
  }
}
