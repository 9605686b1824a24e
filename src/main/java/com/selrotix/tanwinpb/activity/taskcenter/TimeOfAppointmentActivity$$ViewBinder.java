/*
 * Binds the appointment screen's title bar, list, background view and upload button into a
 * TimeOfAppointmentActivity using ButterKnife's Finder. It also returns an unbinder that clears
 * them again. bind looks up each required view by resource id and casts it into the target's
 * field. It wires a debouncing click listener on the upload view that calls onViewClicked. The
 * unbinder keeps the target and the upload view, so unbind can null the fields and detach that
 * listener.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TimeOfAppointmentActivity$$ViewBinder<T extends TimeOfAppointmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.time_of_appointment_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.time_of_appointment_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.time_of_appointment_upload_tv, "method 'onViewClicked'");
    // Kept on the unbinder because the activity has no field for this view, yet unbind must still
    // remove its click listener.
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeOfAppointmentActivity> implements Unbinder {
    private T target;

    View uploadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, because target is nulled
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.rv = null;
      target.bg = null;

      uploadView.setOnClickListener(null);
    }
  }
}
