/*
 * Connects six SuperPartnerActivity view fields to views found by id and attaches click handlers
 * to the area row and the positive button, both forwarding to setOnclick with the clicked view.
 * The positive button gets a handler but no field, so the returned unbinder keeps its own
 * references to both clickable views. unbind nulls the fields and detaches both listeners, and may
 * run only once.
 */
package com.selrotix.tanwinpb.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class SuperPartnerActivity$$ViewBinder<T extends SuperPartnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.enterprise_name, "field 'enterprise_name'");
    target.enterprise_name = finder.castView(view, R.id.enterprise_name, "field 'enterprise_name'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The description string mentions both the field and the method, since this view is assigned
    // and also gets a click handler.
    view = finder.findRequiredView(source, R.id.area_ll, "field 'area_ll' and method 'setOnclick'");
    target.area_ll = finder.castView(view, R.id.area_ll, "field 'area_ll'");
    // Stored on the unbinder so unbind can later remove this listener without going through the
    // target's fields.
    unbinder.areaLlView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the view to setOnclick so it can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.area_tv, "field 'area_tv'");
    target.area_tv = finder.castView(view, R.id.area_tv, "field 'area_tv'");
    // Looked up only for its click handler; no activity field receives this view.
    view = finder.findRequiredView(source, R.id.positive, "method 'setOnclick'");
    // This saved reference is the only way unbind can reach the positive button, since the
    // activity has no field for it.
    unbinder.positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SuperPartnerActivity> implements Unbinder {
    private T target;

    View areaLlView;

    View positiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated unbind, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.enterprise_name = null;
      target.name = null;
      target.phone = null;
      // Removing the listeners drops their references to the target, which the anonymous listeners
      // captured in bind.
      areaLlView.setOnClickListener(null);
      target.area_ll = null;
      target.area_tv = null;
      positiveView.setOnClickListener(null);
    }
  }
}
