/*
 * Looks up the text, layout and add icon of a section title row by id and stores them in the
 * holder's fields; the returned unbinder clears them, once.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TimeOfAppointmentAdapter$TitleHolder$$ViewBinder<T extends TimeOfAppointmentAdapter.TitleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.title_time_of_appointment_tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.title_time_of_appointment_tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.title_time_of_appointment_ll, "field 'll'");
    target.ll = finder.castView(view, R.id.title_time_of_appointment_ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.title_time_of_appointment_add_iv, "field 'addIv'");
    target.addIv = finder.castView(view, R.id.title_time_of_appointment_add_iv, "field 'addIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeOfAppointmentAdapter.TitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call: target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all three view fields that bind filled.
     */
    protected void unbind(T target) {
      target.tv = null;
      target.ll = null;
      target.addIv = null;
    }
  }
}
