/*
 * Wires the contract-generation screen's views into the activity's fields and returns an unbinder
 * that undoes the wiring. bind finds each view by id in the source, casts it to the field's type
 * and stores it on the target. The submit view also gets a debounced click listener that forwards
 * to target.onClick, and that view is kept in the unbinder. Calling unbind on the returned object
 * nulls the fields and detaches that listener, and it may run only once.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class EnterpriseGenerateContractActivity$$ViewBinder<T extends EnterpriseGenerateContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so bind and the unbinder hold the same target; a subclass can
    // supply a different unbinder type through createUnbinder.
    EnterpriseGenerateContractActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, using the quoted description in
    // its message, so each of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.entName, "field 'entName'");
    target.entName = finder.castView(view, R.id.entName, "field 'entName'");
    view = finder.findRequiredView(source, R.id.legalName, "field 'legalName'");
    target.legalName = finder.castView(view, R.id.legalName, "field 'legalName'");
    view = finder.findRequiredView(source, R.id.legalPhone, "field 'legalPhone'");
    target.legalPhone = finder.castView(view, R.id.legalPhone, "field 'legalPhone'");
    view = finder.findRequiredView(source, R.id.dutyParagraph, "field 'dutyParagraph'");
    target.dutyParagraph = finder.castView(view, R.id.dutyParagraph, "field 'dutyParagraph'");
    view = finder.findRequiredView(source, R.id.accountName, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.accountName, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.branch, "field 'branch'");
    target.branch = finder.castView(view, R.id.branch, "field 'branch'");
    view = finder.findRequiredView(source, R.id.cardNo, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.cardNo, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.legalPhone_rl, "field 'legalPhone_rl'");
    target.legalPhone_rl = finder.castView(view, R.id.legalPhone_rl, "field 'legalPhone_rl'");
    view = finder.findRequiredView(source, R.id.dutyParagraph_rl, "field 'dutyParagraph_rl'");
    target.dutyParagraph_rl = finder.castView(view, R.id.dutyParagraph_rl, "field 'dutyParagraph_rl'");
    view = finder.findRequiredView(source, R.id.email_rl, "field 'email_rl'");
    target.email_rl = finder.castView(view, R.id.email_rl, "field 'email_rl'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'address_rl'");
    target.address_rl = finder.castView(view, R.id.address_rl, "field 'address_rl'");
    view = finder.findRequiredView(source, R.id.accountName_rl, "field 'accountName_rl'");
    target.accountName_rl = finder.castView(view, R.id.accountName_rl, "field 'accountName_rl'");
    view = finder.findRequiredView(source, R.id.branch_rl, "field 'branch_rl'");
    target.branch_rl = finder.castView(view, R.id.branch_rl, "field 'branch_rl'");
    view = finder.findRequiredView(source, R.id.cardNo_rl, "field 'cardNo_rl'");
    target.cardNo_rl = finder.castView(view, R.id.cardNo_rl, "field 'cardNo_rl'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv' and method 'onClick'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    // Kept here so unbind can clear the listener straight from the view.
    unbinder.submitIvView = view;
    // The debouncing listener ignores taps that arrive before its re-enable step runs on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a binder subclass return its own unbinder subclass, which can clear extra
   * fields.
   */
  protected EnterpriseGenerateContractActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new EnterpriseGenerateContractActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EnterpriseGenerateContractActivity> implements Unbinder {
    /**
     * Holds the bound target until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    View submitIvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching an activity whose bindings are already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.entName = null;
      target.legalName = null;
      target.legalPhone = null;
      target.dutyParagraph = null;
      target.accountName = null;
      target.branch = null;
      target.cardNo = null;
      target.email = null;
      target.address = null;
      target.legalPhone_rl = null;
      target.dutyParagraph_rl = null;
      target.email_rl = null;
      target.address_rl = null;
      target.accountName_rl = null;
      target.branch_rl = null;
      target.cardNo_rl = null;
      // Removing the listener means taps after unbinding no longer call onClick on the target.
      submitIvView.setOnClickListener(null);
      target.submit_iv = null;
    }
  }
}
