/*
 * Binds MessageLoginActivity's SMS-login views into its fields and routes clicks on the send-code,
 * login, register and switch-to-password views to onViewClicked. bind resolves each id in the
 * source and casts the view into the matching field. For each of the four clickable views it
 * records the view on InnerUnbinder and attaches a debouncing listener. InnerUnbinder.unbind,
 * allowed only once, removes those listeners and nulls all seven fields.
 */
package com.selrotix.tanwinpb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class MessageLoginActivity$$ViewBinder<T extends MessageLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as it is found, which
    // unbind later needs to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // image and the two EditTexts are bound as plain fields with no listener, so the unbinder
    // keeps no reference to them.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'codeEt'");
    target.codeEt = finder.castView(view, R.id.code_et, "field 'codeEt'");
    // The description names both the field and onViewClicked, so if coed_tv is missing,
    // findRequiredView's error points at both the field and the handler.
    view = finder.findRequiredView(source, R.id.coed_tv, "field 'coedTv' and method 'onViewClicked'");
    target.coedTv = finder.castView(view, R.id.coed_tv, "field 'coedTv'");
    unbinder.coedTvView = view;
    // The debouncing listener drops further taps until the current one is handled, so repeated
    // taps do not send duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goto_register, "field 'gotoRegister' and method 'onViewClicked'");
    target.gotoRegister = finder.castView(view, R.id.goto_register, "field 'gotoRegister'");
    unbinder.gotoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goto_messagelogin, "field 'gotoMessagelogin' and method 'onViewClicked'");
    target.gotoMessagelogin = finder.castView(view, R.id.goto_messagelogin, "field 'gotoMessagelogin'");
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

  protected static class InnerUnbinder<T extends MessageLoginActivity> implements Unbinder {
    private T target;

    View coedTvView;

    View tvLoginView;

    View gotoRegisterView;

    View gotoMessageLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared; a second call throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the view stored at bind time before the matching target
     * field is nulled.
     */
    protected void unbind(T target) {
      target.image = null;
      target.edtPhone = null;
      target.codeEt = null;
      coedTvView.setOnClickListener(null);
      target.coedTv = null;
      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;
      gotoRegisterView.setOnClickListener(null);
      target.gotoRegister = null;
      gotoMessageLoginView.setOnClickListener(null);
      target.gotoMessagelogin = null;
    }
  }
}
