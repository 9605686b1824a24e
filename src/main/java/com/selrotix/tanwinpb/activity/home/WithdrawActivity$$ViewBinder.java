/*
 * Wires WithdrawActivity's layout to its fields. bind looks up each required view in source by
 * resource id, casts it and stores it in the matching target field. For the bank-card row, the
 * withdraw-all text and the submit button it also attaches a click listener that forwards to
 * target.onClick. Those three views are kept in the InnerUnbinder that bind returns, and its
 * unbind clears the listeners and nulls every bound field; unbind may be called only once per
 * bind.
 */
package com.selrotix.tanwinpb.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.choose_bankCard, "field 'choose_bankCard' and method 'onClick'");
    target.choose_bankCard = finder.castView(view, R.id.choose_bankCard, "field 'choose_bankCard'");
    // Kept because unbind needs the view itself to remove its listener, independently of the
    // target field it also clears.
    unbinder.chooseBankCardView = view;
    // doClick hands the clicked view to the activity's single onClick, which tells the three
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankCard, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.bankCard, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.bankCard_id, "field 'bankCard_id'");
    target.bankCard_id = finder.castView(view, R.id.bankCard_id, "field 'bankCard_id'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'all_money'");
    target.all_money = finder.castView(view, R.id.all_money, "field 'all_money'");
    view = finder.findRequiredView(source, R.id.all_withdraw, "field 'all_withdraw' and method 'onClick'");
    target.all_withdraw = finder.castView(view, R.id.all_withdraw, "field 'all_withdraw'");
    unbinder.allWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankCard_image, "field 'bankCard_image'");
    target.bankCard_image = finder.castView(view, R.id.bankCard_image, "field 'bankCard_image'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawActivity> implements Unbinder {
    private T target;

    View chooseBankCardView;

    View allWithdrawView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails fast
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding is what arms the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      // Listeners are detached through the saved views, so after unbind no click on these views
      // can call back into the activity.
      chooseBankCardView.setOnClickListener(null);
      target.choose_bankCard = null;
      target.bankCard = null;
      target.bankCard_id = null;
      target.money = null;
      target.all_money = null;
      allWithdrawView.setOnClickListener(null);
      target.all_withdraw = null;
      submitView.setOnClickListener(null);
      target.submit = null;
      target.bankCard_image = null;
    }
  }
}
