/*
 * Binds the video record screen's title bar, record list, two buttons and their two containers
 * into a FaceRecordActivity using ButterKnife's Finder. bind looks up each view by resource id,
 * casts it into the matching field and returns an unbinder. No click handlers are bound here,
 * because the activity sets its own listeners in initView. The unbinder keeps the target only so
 * it can null the same six fields later.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class FaceRecordActivity$$ViewBinder<T extends FaceRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only when every required view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.record_recyclerview, "field 'recordRecyclerview'");
    target.recordRecyclerview = finder.castView(view, R.id.record_recyclerview, "field 'recordRecyclerview'");
    view = finder.findRequiredView(source, R.id.btn_tovideo1, "field 'btnTovideo1'");
    target.btnTovideo1 = finder.castView(view, R.id.btn_tovideo1, "field 'btnTovideo1'");
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = finder.castView(view, R.id.lin1, "field 'lin1'");
    view = finder.findRequiredView(source, R.id.btn_tovideo, "field 'btnTovideo'");
    target.btnTovideo = finder.castView(view, R.id.btn_tovideo, "field 'btnTovideo'");
    view = finder.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.lin2 = finder.castView(view, R.id.lin2, "field 'lin2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FaceRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them; subclasses may override this to clear
     * more.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.recordRecyclerview = null;
      target.btnTovideo1 = null;
      target.lin1 = null;
      target.btnTovideo = null;
      target.lin2 = null;
    }
  }
}
