/*
 * Binds the approval screen's views into the activity's fields and routes the approve image, the
 * reject image and the submit view to one click handler. The returned unbinder reverses this
 * later. bind looks up each view by resource id with findRequiredView, which fails with the quoted
 * description if the view is missing, and then casts it into the target field. Only the three
 * clickable views are kept on the unbinder, so their listeners can be cleared in unbind. The
 * unbinder works once; a second unbind throws.
 */
package com.selrotix.tanwinpb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class InterconnectionApprovalActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.InterconnectionApprovalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.img_pass, "field 'imgPass' and method 'onViewClicked'");
    target.imgPass = finder.castView(view, R.id.img_pass, "field 'imgPass'");
    unbinder.imgPassView = view;
    // All three listeners call the same onViewClicked, which switches on the view id. Adding a
    // clickable view here therefore needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_un_pass, "field 'imgUnPass' and method 'onViewClicked'");
    target.imgUnPass = finder.castView(view, R.id.img_un_pass, "field 'imgUnPass'");
    unbinder.imgUnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_reason, "field 'edtReason'");
    target.edtReason = finder.castView(view, R.id.edt_reason, "field 'edtReason'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, so they are not stored on the unbinder and only their
    // fields are cleared.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    view = finder.findRequiredView(source, R.id.tv_un_pass, "field 'tvUnPass'");
    target.tvUnPass = finder.castView(view, R.id.tv_un_pass, "field 'tvUnPass'");
    view = finder.findRequiredView(source, R.id.layout_reason, "field 'layoutReason'");
    target.layoutReason = finder.castView(view, R.id.layout_reason, "field 'layoutReason'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.InterconnectionApprovalActivity> implements Unbinder {
    private T target;

    /**
     * Each of these three view fields exists only so unbind can remove that view's click listener.
     */
    View imgPassView;

    View imgUnPassView;

    View tvSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first clear, so a repeated unbind is reported instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      // Each listener is cleared before its field is nulled, so the view no longer refers to the
      // activity through the listener.
      imgPassView.setOnClickListener(null);
      target.imgPass = null;
      imgUnPassView.setOnClickListener(null);
      target.imgUnPass = null;
      target.edtReason = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.tvPass = null;
      target.tvUnPass = null;
      target.layoutReason = null;
    }
  }
}
