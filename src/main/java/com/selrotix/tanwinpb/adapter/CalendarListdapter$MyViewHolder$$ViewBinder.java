/*
 * Binds the seven views of a CalendarListdapter.MyViewHolder by id through a ButterKnife Finder,
 * casting each to its field's declared type. It returns an InnerUnbinder that later nulls the same
 * seven fields. MyViewHolder reads calendar_state's background right after ButterKnife.bind, so
 * that read depends on this field already being set.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class CalendarListdapter$MyViewHolder$$ViewBinder<T extends CalendarListdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every id here is required. The view's class in the layout must match the field's type; for
    // example, calendar_state must be a LinearLayout and cardView a CardView.
    view = finder.findRequiredView(source, R.id.calendar_name, "field 'calendar_name'");
    target.calendar_name = finder.castView(view, R.id.calendar_name, "field 'calendar_name'");
    view = finder.findRequiredView(source, R.id.calendar_phone, "field 'calendar_phone'");
    target.calendar_phone = finder.castView(view, R.id.calendar_phone, "field 'calendar_phone'");
    view = finder.findRequiredView(source, R.id.calendar_address, "field 'calendar_address'");
    target.calendar_address = finder.castView(view, R.id.calendar_address, "field 'calendar_address'");
    view = finder.findRequiredView(source, R.id.calendar_state, "field 'calendar_state'");
    target.calendar_state = finder.castView(view, R.id.calendar_state, "field 'calendar_state'");
    view = finder.findRequiredView(source, R.id.calendar_coordinate_point, "field 'calendar_coordinate_point'");
    target.calendar_coordinate_point = finder.castView(view, R.id.calendar_coordinate_point, "field 'calendar_coordinate_point'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.calendar_state_tv, "field 'calendar_state_tv'");
    target.calendar_state_tv = finder.castView(view, R.id.calendar_state_tv, "field 'calendar_state_tv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CalendarListdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so clearing the bindings twice throws instead of
      // silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them. defaultStateBackground is not a bound
     * field and is left as it is.
     */
    protected void unbind(T target) {
      target.calendar_name = null;
      target.calendar_phone = null;
      target.calendar_address = null;
      target.calendar_state = null;
      target.calendar_coordinate_point = null;
      target.cardView = null;
      target.calendar_state_tv = null;
    }
  }
}
