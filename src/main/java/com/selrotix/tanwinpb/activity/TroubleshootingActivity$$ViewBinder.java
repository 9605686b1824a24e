/*
 * Connects TroubleshootingActivity to its layout. bind finds the title bar, photo list and remarks
 * box by id and casts each into the matching activity field. It also hooks the upload button to
 * onViewClicked, and the returned unbinder reverses all of this. Binding must run after the layout
 * is set, and unbind may run only once.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class TroubleshootingActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.TroubleshootingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so it can keep the upload button, which has no field on the
    // activity and is needed later to remove its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.troubleshooting_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.troubleshooting_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.foot_troubleshooting_remarks_et, "field 'remarksEt'");
    target.remarksEt = finder.castView(view, R.id.foot_troubleshooting_remarks_et, "field 'remarksEt'");
    // findRequiredView throws if the id is absent; the quoted text only names the binding in that
    // error.
    view = finder.findRequiredView(source, R.id.troubleshooting_upload_tv, "method 'onViewClicked'");
    unbinder.troubleshootingUploadTv = view;
    // The debouncing listener drops repeat clicks that fire before the main thread next runs its
    // queue, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.TroubleshootingActivity> implements Unbinder {
    private T target;

    View troubleshootingUploadTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.rv = null;
      target.remarksEt = null;

      troubleshootingUploadTv.setOnClickListener(null);
    }
  }
}
