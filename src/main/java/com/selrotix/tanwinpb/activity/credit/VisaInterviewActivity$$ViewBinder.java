/*
 * Binds VisaInterviewActivity's view fields to views looked up by resource id, and clears them
 * again on unbind. bind fills 24 fields in one pass: the title bar, 21 RecyclerViews, the submit
 * text view and the back image. It then returns an InnerUnbinder holding the same target. That
 * unbinder's unbind nulls those same fields and drops the target, so it can run only once.
 * createUnbinder is the protected point where a subclass can supply its own unbinder.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class VisaInterviewActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.credit.VisaInterviewActivity> implements ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView throws, naming the quoted field in its
   * message, when the id is not found in source. castView then converts the view to the field's
   * declared type. So a layout that lacks any of these ids, or holds a view of another class under
   * one, stops binding at that field and leaves the later fields unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup, so the unbinder returned at the end refers to the same target
    // object the fields below are written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view1, "field 'recycler1'");
    target.recycler1 = finder.castView(view, R.id.recycler_view1, "field 'recycler1'");
    view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recycler2'");
    target.recycler2 = finder.castView(view, R.id.recycler_view2, "field 'recycler2'");
    view = finder.findRequiredView(source, R.id.recycler_view3, "field 'recycler3'");
    target.recycler3 = finder.castView(view, R.id.recycler_view3, "field 'recycler3'");
    view = finder.findRequiredView(source, R.id.recycler_view4, "field 'recycler4'");
    target.recycler4 = finder.castView(view, R.id.recycler_view4, "field 'recycler4'");
    view = finder.findRequiredView(source, R.id.recycler_view5, "field 'recycler5'");
    target.recycler5 = finder.castView(view, R.id.recycler_view5, "field 'recycler5'");
    view = finder.findRequiredView(source, R.id.recycler_view6, "field 'recycler6'");
    target.recycler6 = finder.castView(view, R.id.recycler_view6, "field 'recycler6'");
    view = finder.findRequiredView(source, R.id.recycler_view7, "field 'recycler7'");
    target.recycler7 = finder.castView(view, R.id.recycler_view7, "field 'recycler7'");
    view = finder.findRequiredView(source, R.id.recycler_view8, "field 'recycler8'");
    target.recycler8 = finder.castView(view, R.id.recycler_view8, "field 'recycler8'");
    view = finder.findRequiredView(source, R.id.recycler_view9, "field 'recycler9'");
    target.recycler9 = finder.castView(view, R.id.recycler_view9, "field 'recycler9'");
    view = finder.findRequiredView(source, R.id.recycler_view10, "field 'recycler10'");
    target.recycler10 = finder.castView(view, R.id.recycler_view10, "field 'recycler10'");
    view = finder.findRequiredView(source, R.id.recycler_view11, "field 'recycler11'");
    target.recycler11 = finder.castView(view, R.id.recycler_view11, "field 'recycler11'");
    view = finder.findRequiredView(source, R.id.recycler_view12, "field 'recycler12'");
    target.recycler12 = finder.castView(view, R.id.recycler_view12, "field 'recycler12'");
    view = finder.findRequiredView(source, R.id.recycler_view13, "field 'recycler13'");
    target.recycler13 = finder.castView(view, R.id.recycler_view13, "field 'recycler13'");
    view = finder.findRequiredView(source, R.id.recycler_view14, "field 'recycler14'");
    target.recycler14 = finder.castView(view, R.id.recycler_view14, "field 'recycler14'");
    view = finder.findRequiredView(source, R.id.recycler_view15, "field 'recycler15'");
    target.recycler15 = finder.castView(view, R.id.recycler_view15, "field 'recycler15'");
    view = finder.findRequiredView(source, R.id.recycler_view16, "field 'recycler16'");
    target.recycler16 = finder.castView(view, R.id.recycler_view16, "field 'recycler16'");
    view = finder.findRequiredView(source, R.id.recycler_view17, "field 'recycler17'");
    target.recycler17 = finder.castView(view, R.id.recycler_view17, "field 'recycler17'");
    view = finder.findRequiredView(source, R.id.recycler_view18, "field 'recycler18'");
    target.recycler18 = finder.castView(view, R.id.recycler_view18, "field 'recycler18'");
    view = finder.findRequiredView(source, R.id.recycler_view19, "field 'recycler19'");
    target.recycler19 = finder.castView(view, R.id.recycler_view19, "field 'recycler19'");
    view = finder.findRequiredView(source, R.id.recycler_view20, "field 'recycler20'");
    target.recycler20 = finder.castView(view, R.id.recycler_view20, "field 'recycler20'");
    view = finder.findRequiredView(source, R.id.recycler_view21, "field 'recycler21'");
    target.recycler21 = finder.castView(view, R.id.recycler_view21, "field 'recycler21'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears fields of its own; bind always
   * goes through this method rather than constructing the unbinder directly.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind and then releases it, so the activity is not reachable
   * through the unbinder afterwards.
   */
  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.credit.VisaInterviewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws
      // IllegalStateException instead of quietly running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the 24 fields that bind sets. A field added to bind must be added here too, or
     * the activity keeps a reference to that view after unbind.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.recycler1 = null;
      target.recycler2 = null;
      target.recycler3 = null;
      target.recycler4 = null;
      target.recycler5 = null;
      target.recycler6 = null;
      target.recycler7 = null;
      target.recycler8 = null;
      target.recycler9 = null;
      target.recycler10 = null;
      target.recycler11 = null;
      target.recycler12 = null;
      target.recycler13 = null;
      target.recycler14 = null;
      target.recycler15 = null;
      target.recycler16 = null;
      target.recycler17 = null;
      target.recycler18 = null;
      target.recycler19 = null;
      target.recycler20 = null;
      target.recycler21 = null;
      target.submit_iv = null;
      target.tvUp = null;
    }
  }
}
