/*
 * Wires the troubleshooting header holder's five views, two text views and three choice icons, to
 * their layout ids, and clears them again on unbind. bind runs one find-then-cast pair per field
 * and returns an InnerUnbinder that keeps the holder until unbind is called. unbind(T) nulls the
 * same five fields. A second unbind call on the same object throws, because the stored holder is
 * set to null after the first.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TroubleshootingAdapter$HeadHolder$$ViewBinder<T extends TroubleshootingAdapter.HeadHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the inflated layout must contain all five ids; a missing id or
    // a view of the wrong type stops the bind with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.head_troubleshooting_type_tv, "field 'headTypeTv'");
    target.headTypeTv = finder.castView(view, R.id.head_troubleshooting_type_tv, "field 'headTypeTv'");
    view = finder.findRequiredView(source, R.id.head_troubleshooting_miaoshu_tv, "field 'headMiaoshuTv'");
    target.headMiaoshuTv = finder.castView(view, R.id.head_troubleshooting_miaoshu_tv, "field 'headMiaoshuTv'");
    view = finder.findRequiredView(source, R.id.head_troubleshooting_ok_iv, "field 'headOkIv'");
    target.headOkIv = finder.castView(view, R.id.head_troubleshooting_ok_iv, "field 'headOkIv'");
    view = finder.findRequiredView(source, R.id.head_troubleshooting_need_repair_iv, "field 'headNeedRepairIv'");
    target.headNeedRepairIv = finder.castView(view, R.id.head_troubleshooting_need_repair_iv, "field 'headNeedRepairIv'");
    view = finder.findRequiredView(source, R.id.head_troubleshooting_need_construction_iv, "field 'headNeedConstructionIv'");
    target.headNeedConstructionIv = finder.castView(view, R.id.head_troubleshooting_need_construction_iv, "field 'headNeedConstructionIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TroubleshootingAdapter.HeadHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran once for this bind, so repeating it is rejected
      // rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.headTypeTv = null;
      target.headMiaoshuTv = null;
      target.headOkIv = null;
      target.headNeedRepairIv = null;
      target.headNeedConstructionIv = null;
    }
  }
}
