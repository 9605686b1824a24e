/*
 * Connects the five views of one batch-operation row to the fields of
 * TaskCenterBatchOperationAdapter.ItemHolder, and later clears them. bind finds each view by id,
 * casts it to the field's type and returns an unbinder holding the holder. Calling that unbinder
 * once nulls the same five fields, and a second call throws.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TaskCenterBatchOperationAdapter$ItemHolder$$ViewBinder<T extends TaskCenterBatchOperationAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that the returned unbinder can clear exactly these fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout must contain each of these ids; otherwise findRequiredView throws, naming the
    // field in its message.
    view = finder.findRequiredView(source, R.id.item_task_center_assign_select_iv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.item_task_center_assign_select_iv, "field 'selectIv'");
    view = finder.findRequiredView(source, R.id.item_task_center_builder_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.item_task_center_builder_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.item_task_center_builder_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.item_task_center_builder_content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.item_task_center_builder_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.item_task_center_builder_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.item_task_center_builder_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.item_task_center_builder_status_tv, "field 'statusTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskCenterBatchOperationAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the five fields set in bind. A subclass may override this to clear more fields.
     */
    protected void unbind(T target) {
      target.selectIv = null;
      target.nameTv = null;
      target.contentTv = null;
      target.rv = null;
      target.statusTv = null;
    }
  }
}
