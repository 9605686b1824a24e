/*
 * Connects a SignContractActivity to its layout and later undoes that connection. bind looks up
 * the title bar, the web view and the submit button by resource id, stores them in the activity's
 * fields, and routes submit clicks to the activity's onClick. It returns an InnerUnbinder that
 * keeps the submit button so its listener can be removed. Calling unbind on that object nulls the
 * fields and detaches the listener, and a second call throws.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.smtt.sdk.WebView;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class SignContractActivity$$ViewBinder<T extends SignContractActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description as its message when the id is absent from
    // the source, so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv' and method 'onClick'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    unbinder.submitIvView = view;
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

  protected static class InnerUnbinder<T extends SignContractActivity> implements Unbinder {
    private T target;

    View submitIvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.webView = null;
      submitIvView.setOnClickListener(null);
      target.submit_iv = null;
    }
  }
}
