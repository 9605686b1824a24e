/*
 * Binds a TripartiteContractActivity to its layout. bind finds each required view by resource id,
 * casts it into the matching activity field, and gives four clickable views a listener that
 * forwards to the activity's single onClick. The returned InnerUnbinder holds those four clickable
 * views so that unbind can detach their listeners and null every field bind set. unbind must
 * follow bind and can run only once; a second call throws IllegalStateException because the target
 * has already been cleared.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class TripartiteContractActivity$$ViewBinder<T extends TripartiteContractActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // Each lookup-and-cast pair fails with the quoted description if the id is missing or the view
    // is not of the field's declared type; for example, unitPrice must be an EditText.
    view = finder.findRequiredView(source, R.id.unitPrice, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unitPrice, "field 'unitPrice'");
    view = finder.findRequiredView(source, R.id.capacity, "field 'capacity'");
    target.capacity = finder.castView(view, R.id.capacity, "field 'capacity'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.otherPrice, "field 'otherPrice'");
    target.otherPrice = finder.castView(view, R.id.otherPrice, "field 'otherPrice'");
    view = finder.findRequiredView(source, R.id.firstMoney, "field 'firstMoney'");
    target.firstMoney = finder.castView(view, R.id.firstMoney, "field 'firstMoney'");
    view = finder.findRequiredView(source, R.id.restMoney, "field 'restMoney'");
    target.restMoney = finder.castView(view, R.id.restMoney, "field 'restMoney'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.discountMoney, "field 'discountMoney'");
    target.discountMoney = finder.castView(view, R.id.discountMoney, "field 'discountMoney'");
    view = finder.findRequiredView(source, R.id.firstMoney_rl, "field 'firstMoney_rl' and method 'onClick'");
    target.firstMoney_rl = finder.castView(view, R.id.firstMoney_rl, "field 'firstMoney_rl'");
    unbinder.firstMoneyRlView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one from any such
    // listener is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year_rl, "field 'year_rl' and method 'onClick'");
    target.year_rl = finder.castView(view, R.id.year_rl, "field 'year_rl'");
    unbinder.yearRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv' and method 'onClick'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    unbinder.submitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // restMoney_rl has no field on the activity, only a click handler, so this view is kept solely
    // in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.restMoney_rl, "method 'onClick'");
    unbinder.restMoneyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TripartiteContractActivity> implements Unbinder {
    private T target;

    View firstMoneyRlView;

    View yearRlView;

    View submitIvView;

    View restMoneyRlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null from construction until the first unbind
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.unitPrice = null;
      target.capacity = null;
      target.totalPrice = null;
      target.otherPrice = null;
      target.firstMoney = null;
      target.restMoney = null;
      target.year = null;
      target.discountMoney = null;
      // Listeners are removed through the views saved at bind time rather than through the
      // activity's fields, which this method sets to null.
      firstMoneyRlView.setOnClickListener(null);
      target.firstMoney_rl = null;
      yearRlView.setOnClickListener(null);
      target.year_rl = null;
      submitIvView.setOnClickListener(null);
      target.submit_iv = null;
      restMoneyRlView.setOnClickListener(null);
    }
  }
}
