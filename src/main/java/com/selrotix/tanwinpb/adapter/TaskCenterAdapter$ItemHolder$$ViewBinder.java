/*
 * Connects the views of one task-center row to the fields of TaskCenterAdapter.ItemHolder, and
 * later disconnects them. bind looks up each view by its id in the inflated row, casts it to the
 * type of its field and stores it in the holder. It returns an unbinder that holds the holder.
 * Calling unbind on that unbinder sets every field that bind filled back to null. The unbinder
 * works only once, so bind must come first and unbind at most once after it.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

/**
 * T may be ItemHolder or a subclass of it, so the same binder also serves extended holders.
 */
public class TaskCenterAdapter$ItemHolder$$ViewBinder<T extends TaskCenterAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the holder, so the returned object can
    // clear exactly the fields set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name goes
    // into that error message. A layout without one of these ids therefore fails at bind time.
    view = finder.findRequiredView(source, R.id.item_task_center_pro_rv, "field 'proRv'");
    // castView casts to the field's declared type, which is inferred from the assignment; a view
    // of another class fails here rather than later.
    target.proRv = finder.castView(view, R.id.item_task_center_pro_rv, "field 'proRv'");
    view = finder.findRequiredView(source, R.id.task_center_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.task_center_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.task_center_status_iv, "field 'statusIv'");
    target.statusIv = finder.castView(view, R.id.task_center_status_iv, "field 'statusIv'");
    view = finder.findRequiredView(source, R.id.task_center_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.task_center_status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.task_center_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.task_center_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.item_task_center_button_left_tv, "field 'buttonLeftTv'");
    target.buttonLeftTv = finder.castView(view, R.id.item_task_center_button_left_tv, "field 'buttonLeftTv'");
    view = finder.findRequiredView(source, R.id.item_task_center_button_right_tv, "field 'buttonRightTv'");
    target.buttonRightTv = finder.castView(view, R.id.item_task_center_button_right_tv, "field 'buttonRightTv'");
    view = finder.findRequiredView(source, R.id.item_task_center_button_rl, "field 'buttonRl'");
    target.buttonRl = finder.castView(view, R.id.item_task_center_button_rl, "field 'buttonRl'");
    view = finder.findRequiredView(source, R.id.item_task_center_ll, "field 'll'");
    target.ll = finder.castView(view, R.id.item_task_center_ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.creditReason, "field 'creditReason'");
    target.creditReason = finder.castView(view, R.id.creditReason, "field 'creditReason'");
    view = finder.findRequiredView(source, R.id.surveyReason, "field 'surveyReason'");
    target.surveyReason = finder.castView(view, R.id.surveyReason, "field 'surveyReason'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskCenterAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, which is what makes the check
      // above work.
      target = null;
    }

    /**
     * This method is protected and separate from unbind() so that a subclass binder can clear its
     * own extra fields and then call this one.
     */
    protected void unbind(T target) {
      target.proRv = null;
      target.nameTv = null;
      target.statusIv = null;
      target.statusTv = null;
      target.contentTv = null;
      target.buttonLeftTv = null;
      target.buttonRightTv = null;
      target.buttonRl = null;
      target.ll = null;
      target.creditReason = null;
      target.surveyReason = null;
    }
  }
}
