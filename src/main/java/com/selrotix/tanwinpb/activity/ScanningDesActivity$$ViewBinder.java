/*
 * Binds each annotated view of a ScanningDesActivity by resource id into the activity's fields, so
 * the activity can use them once bind returns. The submit view also gets a debounced click handler
 * that forwards to the activity's onViewClicked. bind returns an InnerUnbinder that holds the
 * activity and the submit view, and unbind clears every bound field and that listener.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class ScanningDesActivity$$ViewBinder<T extends ScanningDesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so the submit view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error; castView then checks the view's type against the field.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_nbq_num, "field 'tvNbqNum'");
    target.tvNbqNum = finder.castView(view, R.id.tv_nbq_num, "field 'tvNbqNum'");
    view = finder.findRequiredView(source, R.id.tv_zj_num, "field 'tvZjNum'");
    target.tvZjNum = finder.castView(view, R.id.tv_zj_num, "field 'tvZjNum'");
    view = finder.findRequiredView(source, R.id.tv_cjq_num, "field 'tvCjqNum'");
    target.tvCjqNum = finder.castView(view, R.id.tv_cjq_num, "field 'tvCjqNum'");
    // The description names both the field and the click method because this one view backs both.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The unbinder keeps its own reference because unbind sets target.tvSubmit to null but still
    // needs the view to detach its listener.
    unbinder.tvSubmitView = view;
    // A debounced listener drops repeat clicks that arrive in quick succession, so one tap starts
    // at most one submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_nb, "field 'recyclerNb'");
    target.recyclerNb = finder.castView(view, R.id.recycler_nb, "field 'recyclerNb'");
    view = finder.findRequiredView(source, R.id.recycler_zj, "field 'recyclerZj'");
    target.recyclerZj = finder.castView(view, R.id.recycler_zj, "field 'recyclerZj'");
    view = finder.findRequiredView(source, R.id.recycler_cj, "field 'recyclerCj'");
    target.recyclerCj = finder.castView(view, R.id.recycler_cj, "field 'recyclerCj'");
    view = finder.findRequiredView(source, R.id.layout_miss, "field 'layoutMiss'");
    target.layoutMiss = finder.castView(view, R.id.layout_miss, "field 'layoutMiss'");
    view = finder.findRequiredView(source, R.id.equipment_1, "field 'equipment_1'");
    target.equipment_1 = finder.castView(view, R.id.equipment_1, "field 'equipment_1'");
    view = finder.findRequiredView(source, R.id.equipment_2, "field 'equipment_2'");
    target.equipment_2 = finder.castView(view, R.id.equipment_2, "field 'equipment_2'");
    view = finder.findRequiredView(source, R.id.equipment_3, "field 'equipment_3'");
    target.equipment_3 = finder.castView(view, R.id.equipment_3, "field 'equipment_3'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScanningDesActivity> implements Unbinder {
    View tvSubmitView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the once-only check cannot be bypassed; a second call finds target null and
     * throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field bound in bind is reset to null here, so views are not kept after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.tvName = null;
      target.tvAddress = null;
      target.tvTime = null;
      target.tvNbqNum = null;
      target.tvZjNum = null;
      target.tvCjqNum = null;
      tvSubmitView.setOnClickListener(null);
      target.tvSubmit = null;
      target.recyclerNb = null;
      target.recyclerZj = null;
      target.recyclerCj = null;
      target.layoutMiss = null;
      target.equipment_1 = null;
      target.equipment_2 = null;
      target.equipment_3 = null;
    }
  }
}
