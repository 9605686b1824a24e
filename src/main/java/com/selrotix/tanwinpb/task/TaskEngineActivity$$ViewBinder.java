/*
 * Wires a TaskEngineActivity's views into its fields and click handlers, and later undoes that
 * wiring. bind looks up six required views in the source by id, casts each into the matching field
 * of the target, and gives the back and complete views a debouncing click listener that forwards
 * to target.onClick. It returns an InnerUnbinder that keeps those two clickable views, so a single
 * unbind call can detach their listeners and null every bound field.
 */
package com.selrotix.tanwinpb.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskEngineActivity$$ViewBinder<T extends com.selrotix.tanwinpb.task.TaskEngineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the two clickable views can be stored on it as they are
    // bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is required; the quoted text names the field in the error raised when the layout
    // has no view with that id.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.magic_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_back_rl, "field 'title_back_rl' and method 'onClick'");
    target.title_back_rl = finder.castView(view, R.id.title_back_rl, "field 'title_back_rl'");
    // Kept on the unbinder because unbind must still reach this view to clear its listener after
    // target.title_back_rl has been set to null.
    unbinder.view2131231874 = view;
    // The debouncing listener holds back rapid repeat clicks before calling doClick, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_complete, "field 'title_complete' and method 'onClick'");
    target.title_complete = finder.castView(view, R.id.title_complete, "field 'title_complete'");
    unbinder.view2131231875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_complete_iv, "field 'title_complete_iv'");
    target.title_complete_iv = finder.castView(view, R.id.title_complete_iv, "field 'title_complete_iv'");
    view = finder.findRequiredView(source, R.id.title_complete_tv, "field 'title_complete_tv'");
    target.title_complete_tv = finder.castView(view, R.id.title_complete_tv, "field 'title_complete_tv'");
    return unbinder;
  }

  /**
   * bind stores the clickable views on whatever unbinder this returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.task.TaskEngineActivity> implements Unbinder {
    private T target;

    View view2131231874;

    View view2131231875;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, and each field is nulled so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.tabLayout = null;
      target.viewPager = null;
      view2131231874.setOnClickListener(null);
      target.title_back_rl = null;
      view2131231875.setOnClickListener(null);
      target.title_complete = null;
      target.title_complete_iv = null;
      target.title_complete_tv = null;
    }
  }
}
