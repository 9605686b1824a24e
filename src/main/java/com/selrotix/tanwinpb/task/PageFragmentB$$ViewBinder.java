/*
 * Wires PageFragmentB's seven view fields to views found by id in a given source, and returns an
 * Unbinder that later clears them. bind looks up each id through the Finder, casts the result to
 * the field's declared type and stores it on the target. The InnerUnbinder keeps that target until
 * unbind is first called, then nulls every bound field and drops its own reference.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class PageFragmentB$$ViewBinder<T extends PageFragmentB> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target that bind fills in.
    // createUnbinder is protected, so a subclass can return an InnerUnbinder subclass that does
    // extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls follows one pattern. The quoted string names the field, so a missing view
    // or a view of the wrong widget type can be reported against that field.
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = (LinearLayout) finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (SmoothRefreshLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'image_button'");
    target.image_button = (ImageButton) finder.castView(view, R.id.image_button, "field 'image_button'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = (RelativeLayout) finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.passive, "field 'passive'");
    target.passive = (TextView) finder.castView(view, R.id.passive, "field 'passive'");
    view = finder.findRequiredView(source, R.id.positive, "field 'positive'");
    target.positive = (TextView) finder.castView(view, R.id.positive, "field 'positive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PageFragmentB> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is cleared only after the fields are nulled, so a second unbind fails
      // here instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.no_data = null;
      target.recyclerView = null;
      target.ptr_frame = null;
      target.image_button = null;
      target.bottom = null;
      target.passive = null;
      target.positive = null;
    }
  }
}
