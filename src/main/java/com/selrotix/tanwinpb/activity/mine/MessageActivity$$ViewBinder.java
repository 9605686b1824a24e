/*
 * Binds the two views of a MessageActivity, the title bar and the message list, by looking each up
 * by id in the source and casting it onto the matching field of the target. It returns an unbinder
 * that nulls those fields again. findRequiredView fails when an id is absent from the source, so
 * both views must exist in the layout.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from a protected factory, so a subclass can return its own InnerUnbinder
    // with extra clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
    target.messageList = (RecyclerView) finder.castView(view, R.id.message_list, "field 'messageList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is set to null, so a repeated call is rejected here instead
      // of dereferencing a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.messageList = null;
    }
  }
}
