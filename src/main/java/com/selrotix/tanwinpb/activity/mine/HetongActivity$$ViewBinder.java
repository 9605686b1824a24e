/*
 * Wires three views from the HetongActivity layout into its fields and later clears them. bind
 * looks up each view by id from the source, casts it and stores it on the target. It then returns
 * an unbinder that holds the target. The first unbind call nulls the same three fields, and a
 * second call throws because the held target is already gone.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class HetongActivity$$ViewBinder<T extends HetongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.hetong_list, "field 'hetongList'");
    target.hetongList = finder.castView(view, R.id.hetong_list, "field 'hetongList'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HetongActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; none of these views were given listeners, so there is
     * nothing to detach.
     */
    protected void unbind(T target) {
      target.hetongList = null;
      target.btnSend = null;
      target.titleLayout = null;
    }
  }
}
