/*
 * Binds the three views that PartnerPowerplantProcessFragment needs into its no_data, rvTrace and
 * overScrollView fields, looking each one up by id in the given source. It returns an unbinder
 * that later sets those fields back to null. bind must run before the fragment uses the fields,
 * and the unbinder can be used only once.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.OverScrollView;

public class PartnerPowerplantProcessFragment$$ViewBinder<T extends PartnerPowerplantProcessFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder and clear extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the id is absent, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.rvTrace, "field 'rvTrace'");
    target.rvTrace = finder.castView(view, R.id.rvTrace, "field 'rvTrace'");
    view = finder.findRequiredView(source, R.id.overScrollView, "field 'overScrollView'");
    target.overScrollView = finder.castView(view, R.id.overScrollView, "field 'overScrollView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerPowerplantProcessFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.no_data = null;
      target.rvTrace = null;
      target.overScrollView = null;
    }
  }
}
