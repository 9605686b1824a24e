/*
 * Binds ForgetPasswordActivity's title, phone, code and password fields plus its two buttons.
 * Clicks on both buttons go to a single onViewClicked(View), which tells them apart by the view's
 * id. Both clicked views are kept on the unbinder, whose unbind detaches their listeners and nulls
 * every bound field, and may run only once.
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
import com.selrotix.tanwinpb.view.TitleLayout;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    // The description names both the field and the method, so a missing id reports both uses in
    // its failure message.
    view = finder.findRequiredView(source, R.id.coed_tv, "field 'coedTv' and method 'onViewClicked'");
    target.coedTv = finder.castView(view, R.id.coed_tv, "field 'coedTv'");
    // Saved so unbind can detach this listener even after coedTv is nulled.
    unbinder.coedTvView = view;
    // Passes the clicked view through so the shared handler can switch on its id; debouncing
    // ignores repeat clicks until a re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = finder.castView(view, R.id.login_tv, "field 'loginTv'");
    // Second clickable view; it gets its own listener but the same handler as coedTv.
    unbinder.loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View coedTvView;

    View loginTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, then the matching fields are nulled along
     * with the plain ones.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.phoneEt = null;
      target.codeEt = null;
      coedTvView.setOnClickListener(null);
      target.coedTv = null;
      target.passwordEt = null;
      loginTvView.setOnClickListener(null);
      target.loginTv = null;
    }
  }
}
