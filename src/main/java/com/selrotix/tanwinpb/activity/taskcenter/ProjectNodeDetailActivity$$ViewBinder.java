/*
 * Binds ProjectNodeDetailActivity's title bar, node list and assign-salesman text view. Taps on
 * that text view go to the activity's onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores repeat clicks until the first has been handled on the
 * main thread. The returned Unbinder keeps the clicked view so it can remove the listener before
 * setting the fields to null. It works once and throws IllegalStateException on a second call.
 */
package com.selrotix.tanwinpb.activity.taskcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class ProjectNodeDetailActivity$$ViewBinder<T extends ProjectNodeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.project_node_detail_pro_rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.project_node_detail_pro_rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.assignment_salesman_tv, "field 'salesmanTv' and method 'onViewClicked'");
    target.salesmanTv = finder.castView(view, R.id.assignment_salesman_tv, "field 'salesmanTv'");
    // Kept in the unbinder because the activity's salesmanTv field is set to null on unbind, while
    // the listener still has to be removed from this same view.
    unbinder.salesmanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectNodeDetailActivity> implements Unbinder {
    private T target;

    View salesmanTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.rv = null;
      // Removing the listener stops a late tap from calling onViewClicked on an activity whose
      // fields are already cleared.
      salesmanTvView.setOnClickListener(null);
      target.salesmanTv = null;
    }
  }
}
