/*
 * Looks up the three required views of an AddPartnerAdapter.MyViewHolder through a ButterKnife
 * Finder, casts each one to its field's type and stores it. It then returns an InnerUnbinder that
 * keeps the holder. Calling unbind() on that object nulls the same three fields and drops its
 * reference to the holder, so unbind may be called only once.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class AddPartnerAdapter$MyViewHolder$$ViewBinder<T extends AddPartnerAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must be present in source. The quoted field description is passed along so that a
    // missing view can be reported by field name.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ischoose, "field 'ischoose'");
    target.ischoose = finder.castView(view, R.id.ischoose, "field 'ischoose'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddPartnerAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second unbind throws instead of touching the
      // holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.name = null;
      target.ischoose = null;
      target.content = null;
    }
  }
}
