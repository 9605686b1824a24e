/*
 * Connects a PayActivity to its layout: bind looks up eight views by id through the Finder, casts
 * each into the matching target field, and attaches debounced click listeners to the two payment
 * rows and the submit button, all forwarding to the activity's onClick. Those three views are also
 * stored on the returned InnerUnbinder, which later detaches their listeners and nulls every bound
 * field. unbind may run only once per bind.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted text names the field in the error raised when the id
    // is absent from source.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.capacity, "field 'capacity'");
    target.capacity = finder.castView(view, R.id.capacity, "field 'capacity'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.wechat_ll, "field 'wechat_ll' and method 'onClick'");
    target.wechat_ll = finder.castView(view, R.id.wechat_ll, "field 'wechat_ll'");
    // The view is kept on the unbinder so that removing the listener later does not depend on the
    // target field, which unbind nulls; unionLlView and submitBtView follow the same pattern.
    unbinder.wechatLlView = view;
    // Debounced so that several taps in quick succession reach the activity's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.union_ll, "field 'union_ll' and method 'onClick'");
    target.union_ll = finder.castView(view, R.id.union_ll, "field 'union_ll'");
    unbinder.unionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_check, "field 'wechat_check'");
    target.wechat_check = finder.castView(view, R.id.wechat_check, "field 'wechat_check'");
    view = finder.findRequiredView(source, R.id.union_check, "field 'union_check'");
    target.union_check = finder.castView(view, R.id.union_check, "field 'union_check'");
    view = finder.findRequiredView(source, R.id.submit_bt, "field 'submit_bt' and method 'onClick'");
    target.submit_bt = finder.castView(view, R.id.submit_bt, "field 'submit_bt'");
    unbinder.submitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PayActivity> implements Unbinder {
    private T target;

    View wechatLlView;

    View unionLlView;

    View submitBtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, and the remaining lines drop the activity's
     * references to its views.
     */
    protected void unbind(final T target) {
      target.titleLayout = null;
      target.capacity = null;
      target.money = null;
      wechatLlView.setOnClickListener(null);
      target.wechat_ll = null;
      unionLlView.setOnClickListener(null);
      target.union_ll = null;
      target.wechat_check = null;
      target.union_check = null;
      submitBtView.setOnClickListener(null);
      target.submit_bt = null;
    }
  }
}
