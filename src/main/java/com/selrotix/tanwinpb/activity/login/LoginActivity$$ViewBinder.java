/*
 * Wires LoginActivity's views into its fields and sends clicks on four of them to its
 * onViewClicked, returning an unbinder that undoes this. bind looks each view up by id in the
 * source and casts it into the matching target field. For each clickable view it stores the view
 * on the InnerUnbinder before attaching a debouncing listener. InnerUnbinder.unbind later clears
 * those fields and listeners, and may run only once.
 */
package com.selrotix.tanwinpb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it as soon
    // as it is found; unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view stops binding at this point.
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_pas, "field 'edtPas'");
    target.edtPas = finder.castView(view, R.id.edt_pas, "field 'edtPas'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goto_register, "field 'goto_register' and method 'onViewClicked'");
    target.goto_register = finder.castView(view, R.id.goto_register, "field 'goto_register'");
    unbinder.gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forget_password' and method 'onViewClicked'");
    target.forget_password = finder.castView(view, R.id.forget_password, "field 'forget_password'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on LoginActivity; only its listener is attached, and the view is kept
    // on the unbinder just so unbind can detach that listener.
    view = finder.findRequiredView(source, R.id.goto_messagelogin, "method 'onViewClicked'");
    unbinder.gotoMessageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View tvLoginView;

    View gotoRegisterView;

    View forgetPasswordView;

    View gotoMessageLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtPhone = null;
      target.edtPas = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      gotoRegisterView.setOnClickListener(null);
      target.goto_register = null;
      forgetPasswordView.setOnClickListener(null);
      target.forget_password = null;
      // goto_messagelogin has no target field, so clearing its listener is all that is needed.
      gotoMessageLoginView.setOnClickListener(null);
    }
  }
}
