/*
 * Butter Knife binder that looks up the contentContainer and bottomBar views in a RootActivity
 * layout and assigns them to its fields. It returns an unbinder holding the target, whose single
 * unbind call nulls both fields.
 */
package com.selrotix.tanwinpb.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.BottomBar;

public class RootActivity$$ViewBinder<T extends RootActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.contentContainer, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RootActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the cleared flag: it is nulled after the views are
      // released, so a second unbind throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.contentContainer = null;
      target.bottomBar = null;
    }
  }
}
