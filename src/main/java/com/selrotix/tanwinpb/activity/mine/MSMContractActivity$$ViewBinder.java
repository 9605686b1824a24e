/*
 * Looks up the five views of MSMContractActivity by id and stores them in its fields. None of them
 * get listeners here; the activity sets its own in initView, so unbinding only nulls the fields.
 * The unbinder keeps the target until its first unbind call, and a second call throws
 * IllegalStateException.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.NumberInputView;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MSMContractActivity$$ViewBinder<T extends MSMContractActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // The layout id phone goes into the field phone_tv; the activity uses the name phone for the
    // String it reads from the intent.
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MSMContractActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields in the order bind set them; there are no listeners to detach.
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
