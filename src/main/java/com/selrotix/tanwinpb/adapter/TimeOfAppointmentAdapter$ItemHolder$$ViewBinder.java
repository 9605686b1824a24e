/*
 * Looks up the five views of a time-slot row by id and stores them in the holder's fields,
 * returning an unbinder that clears those fields again. bind works on one row view at a time, and
 * the unbinder it returns may be used once.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.daimajia.swipe.SwipeLayout;
import com.selrotix.tanwinpb.R;

public class TimeOfAppointmentAdapter$ItemHolder$$ViewBinder<T extends TimeOfAppointmentAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks the id, and
    // castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.item_time_of_appointment_all_day_iv, "field 'allDayIv'");
    target.allDayIv = finder.castView(view, R.id.item_time_of_appointment_all_day_iv, "field 'allDayIv'");
    view = finder.findRequiredView(source, R.id.item_time_of_appointment_start_date_tv, "field 'startDateTv'");
    target.startDateTv = finder.castView(view, R.id.item_time_of_appointment_start_date_tv, "field 'startDateTv'");
    view = finder.findRequiredView(source, R.id.item_time_of_appointment_over_date_tv, "field 'overDateTv'");
    target.overDateTv = finder.castView(view, R.id.item_time_of_appointment_over_date_tv, "field 'overDateTv'");
    view = finder.findRequiredView(source, R.id.item_time_of_appointment_delete_tv, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, R.id.item_time_of_appointment_delete_tv, "field 'deleteTv'");
    view = finder.findRequiredView(source, R.id.item_time_of_appointment_dli, "field 'item'");
    target.item = finder.castView(view, R.id.item_time_of_appointment_dli, "field 'item'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeOfAppointmentAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because the first one sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference so the holder no longer points at the row's views.
     */
    protected void unbind(T target) {
      target.allDayIv = null;
      target.startDateTv = null;
      target.overDateTv = null;
      target.deleteTv = null;
      target.item = null;
    }
  }
}
