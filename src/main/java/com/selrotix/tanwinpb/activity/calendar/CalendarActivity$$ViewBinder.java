/*
 * Binds CalendarActivity's calendar widget, event list, date label and title bar by id into the
 * activity's fields, and clears those fields on unbind. Each lookup fails at bind time if the
 * layout lacks the id, so the layout and these ids must stay in step.
 */
package com.selrotix.tanwinpb.activity.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.calendar.calendar.Calendar;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CalendarActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.calendar.CalendarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // No listeners are attached here, so the unbinder only has fields to clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the binding in the error thrown when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.ncalendarrrr, "field 'ncalendar'");
    target.ncalendar = finder.castView(view, R.id.ncalendarrrr, "field 'ncalendar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.calendar.CalendarActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ncalendar = null;
      target.recyclerView = null;
      target.tv_date = null;
      target.titleLayout = null;
    }
  }
}
