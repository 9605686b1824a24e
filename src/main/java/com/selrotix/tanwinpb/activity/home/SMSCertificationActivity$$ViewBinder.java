/*
 * Connects an SMSCertificationActivity's five view fields to views found in the given source by
 * resource id, and returns an unbinder that sets those same fields back to null. bind looks up
 * each id with findRequiredView, casts the result to the field's type with castView and assigns
 * it; the quoted text names the field in the finder's error if a lookup fails. The returned
 * unbinder holds the target until its single allowed unbind call.
 */
package com.selrotix.tanwinpb.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class SMSCertificationActivity$$ViewBinder<T extends SMSCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after the fields are set, so the caller can later
    // undo exactly these assignments.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone_tv'");
    target.phone_tv = finder.castView(view, R.id.phone, "field 'phone_tv'");
    view = finder.findRequiredView(source, R.id.numberInputView, "field 'numberInputView'");
    target.numberInputView = finder.castView(view, R.id.numberInputView, "field 'numberInputView'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SMSCertificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call cleared target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what makes the guard above trip on a repeated call, and the
      // unbinder keeps no reference to the activity afterwards.
      target = null;
    }

    /**
     * Nulls the same five fields that bind assigned, so none of the views stays reachable through
     * the activity.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.phone_tv = null;
      target.numberInputView = null;
      target.submit = null;
      target.time = null;
    }
  }
}
