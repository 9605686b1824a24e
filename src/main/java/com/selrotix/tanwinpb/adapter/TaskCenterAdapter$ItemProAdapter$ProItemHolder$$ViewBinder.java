/*
 * Connects the four views of one stage line inside a task-center row to the fields of
 * ProItemHolder, and later clears them. bind finds each view by id, casts it to the field's type
 * and returns a one-shot unbinder that nulls the same four fields.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TaskCenterAdapter$ItemProAdapter$ProItemHolder$$ViewBinder<T extends TaskCenterAdapter.ItemProAdapter.ProItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and keeps the holder for the later clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id throws here, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.item_task_center_pro_ll, "field 'proLl'");
    target.proLl = finder.castView(view, R.id.item_task_center_pro_ll, "field 'proLl'");
    view = finder.findRequiredView(source, R.id.item_task_center_pro_open_ib, "field 'openIb'");
    target.openIb = finder.castView(view, R.id.item_task_center_pro_open_ib, "field 'openIb'");
    view = finder.findRequiredView(source, R.id.item_task_center_pro_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.item_task_center_pro_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.item_task_center_pro_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.item_task_center_pro_tv, "field 'tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaskCenterAdapter.ItemProAdapter.ProItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind set.
     */
    protected void unbind(T target) {
      target.proLl = null;
      target.openIb = null;
      target.iv = null;
      target.tv = null;
    }
  }
}
