/*
 * Binds the flight-check screen's views into the activity's fields and routes its cancel and
 * confirm views to the activity's single click handler. The returned unbinder reverses this later.
 * bind looks up each view by resource id with findRequiredView, which fails with the quoted
 * description if the layout lacks that id, and then casts the view into the target field. The two
 * clickable views are also kept on the unbinder, so their listeners can be removed without reading
 * the target's fields again. The unbinder works once; a second unbind call throws.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class FlightCheckActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.FlightCheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.edt_note, "field 'edtNote'");
    target.edtNote = finder.castView(view, R.id.edt_note, "field 'edtNote'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    // Both clickable views call the same onViewClicked, which tells them apart by view id, so the
    // id check there must match the ids bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.FlightCheckActivity> implements Unbinder {
    private T target;

    /**
     * This view is held only so unbind can clear its click listener.
     */
    View tvCancelView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, and nulling it after the clear keeps
      // the unbinder single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.edtNote = null;
      target.recyclerView = null;
      // Clearing the listener first means the view stops holding the anonymous listener, which
      // refers to the activity, before the field is dropped.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvSureView.setOnClickListener(null);
      target.tvSure = null;
    }
  }
}
