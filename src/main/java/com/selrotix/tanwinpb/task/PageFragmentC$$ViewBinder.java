/*
 * Binds PageFragmentC's three view fields from a source by id and returns an Unbinder that clears
 * them once. bind finds each required view through the Finder, casts it to the field's type and
 * stores it. InnerUnbinder.unbind nulls the three fields and then its own target reference.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class PageFragmentC$$ViewBinder<T extends PageFragmentC> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the returned unbinder refers to the target being filled. A subclass can
    // override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = (LinearLayout) finder.castView(view, R.id.no_data, "field 'no_data'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
    target.ptr_frame = (SmoothRefreshLayout) finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PageFragmentC> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared only after unbind(target), a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.no_data = null;
      target.recyclerView = null;
      target.ptr_frame = null;
    }
  }
}
