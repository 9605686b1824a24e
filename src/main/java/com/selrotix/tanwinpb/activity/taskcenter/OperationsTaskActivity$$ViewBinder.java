/*
 * Connects OperationsTaskActivity's title bar, task list and refresh layout fields to the views
 * found in the given source. It returns an Unbinder that sets those fields back to null.
 * ButterKnife's findRequiredView throws if any of the three ids is missing. The Unbinder works
 * once; a second unbind throws IllegalStateException.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class OperationsTaskActivity$$ViewBinder<T extends OperationsTaskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.operations_task_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.operations_task_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.refresh_trl, "field 'refreshTrl'");
    target.refreshTrl = finder.castView(view, R.id.refresh_trl, "field 'refreshTrl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OperationsTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, which is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears the bound fields. unbind() calls it only while target is still
     * set.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.rv = null;
      target.refreshTrl = null;
    }
  }
}
