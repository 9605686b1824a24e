/*
 * Binds the views of MainActivity's layout into its fields and routes their clicks, and can later
 * undo that. bind looks up each id in source through the Finder and casts the view into the
 * matching target field. For the eleven clickable ids it also stores the view in an InnerUnbinder
 * and attaches a listener that forwards to target.onViewClicked. The unbinder that bind returns
 * holds the target and those views. Its unbind detaches the listeners and nulls every bound field,
 * and it can run once per bind.
 */
package com.selrotix.tanwinpb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Typed to MainActivity or a subclass, and placed in the same package, so it can assign the
 * activity's package-visible view fields directly.
 */
public class MainActivity$$ViewBinder<T extends com.selrotix.tanwinpb.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; only the views copied into the unbinder are kept once it is
    // reassigned.
    View view;
    // The description names both the field and the click method, so a failure message points at
    // both bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.img_window, "field 'imgWindow' and method 'onViewClicked'");
    target.imgWindow = finder.castView(view, R.id.img_window, "field 'imgWindow'");
    // Kept so that unbind can clear this view's click listener later; the listener sits on the
    // found view itself.
    unbinder.imgWindowView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before its posted
    // re-enable runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same handler, which tells the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_task_center, "field 'imgTaskCenter' and method 'onViewClicked'");
    target.imgTaskCenter = finder.castView(view, R.id.img_task_center, "field 'imgTaskCenter'");
    unbinder.imgTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_notice_message, "field 'imgNoticeMessage' and method 'onViewClicked'");
    target.imgNoticeMessage = finder.castView(view, R.id.img_notice_message, "field 'imgNoticeMessage'");
    unbinder.imgNoticeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = finder.castView(view, R.id.img_calendar, "field 'imgCalendar'");
    unbinder.imgCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next three are only assigned to fields and get no listener, so the
    // unbinder stores nothing for them.
    view = finder.findRequiredView(source, R.id.layout_window, "field 'layoutWindow'");
    target.layoutWindow = finder.castView(view, R.id.layout_window, "field 'layoutWindow'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.img_window_icon, "field 'imgWindowIcon'");
    target.imgWindowIcon = finder.castView(view, R.id.img_window_icon, "field 'imgWindowIcon'");
    view = finder.findRequiredView(source, R.id.tv_window_name, "field 'tvWindowName'");
    target.tvWindowName = finder.castView(view, R.id.tv_window_name, "field 'tvWindowName'");
    view = finder.findRequiredView(source, R.id.layout_item2, "field 'layoutItem2' and method 'onViewClicked'");
    target.layoutItem2 = finder.castView(view, R.id.layout_item2, "field 'layoutItem2'");
    unbinder.layoutItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_item3, "field 'layoutItem3' and method 'onViewClicked'");
    target.layoutItem3 = finder.castView(view, R.id.layout_item3, "field 'layoutItem3'");
    unbinder.layoutItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_item4, "field 'layoutItem4' and method 'onViewClicked'");
    target.layoutItem4 = finder.castView(view, R.id.layout_item4, "field 'layoutItem4'");
    unbinder.layoutItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_item5, "field 'layoutItem5' and method 'onViewClicked'");
    target.layoutItem5 = finder.castView(view, R.id.layout_item5, "field 'layoutItem5'");
    unbinder.layoutItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_item6, "field 'layoutItem6' and method 'onViewClicked'");
    target.layoutItem6 = finder.castView(view, R.id.layout_item6, "field 'layoutItem6'");
    unbinder.layoutItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onViewClicked'");
    target.tvLeave = finder.castView(view, R.id.tv_leave, "field 'tvLeave'");
    unbinder.tvLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wait, "field 'imgWait' and method 'onViewClicked'");
    target.imgWait = finder.castView(view, R.id.img_wait, "field 'imgWait'");
    unbinder.imgWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two channel labels are display-only: each has a field set, no listener, and nothing kept
    // for unbind.
    view = finder.findRequiredView(source, R.id.partnerName, "field 'partnerName'");
    target.partnerName = finder.castView(view, R.id.partnerName, "field 'partnerName'");
    view = finder.findRequiredView(source, R.id.buildChannelName, "field 'buildChannelName'");
    target.buildChannelName = finder.castView(view, R.id.buildChannelName, "field 'buildChannelName'");
    // The caller must keep this object to release the bindings later.
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder; the default wraps the target as
   * given.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each clickable view from one bind call; bind fills the view fields
   * directly from the same package.
   */
  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.MainActivity> implements Unbinder {
    /**
     * Cleared after the first unbind, and that null value is how a repeat call is detected.
     */
    private T target;

    /**
     * These stored views are used only to remove their click listeners on unbind.
     */
    View imgWindowView;

    View imgTaskCenterView;

    View imgNoticeMessageView;

    View imgCalendarView;

    View layoutItem2View;

    View layoutItem3View;

    View layoutItem4View;

    View layoutItem5View;

    View layoutItem6View;

    View tvLeaveView;

    View imgWaitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard can't be bypassed; subclasses override unbind(T) instead.
     * target is cleared only after unbind(T) returns, so if that call throws, the target stays
     * set.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled. The stored view
     * references themselves are left as they are; only the target's fields are cleared. The stored
     * views must be non-null, which holds only after a complete bind.
     */
    protected void unbind(T target) {
      imgWindowView.setOnClickListener(null);
      target.imgWindow = null;
      imgTaskCenterView.setOnClickListener(null);
      target.imgTaskCenter = null;
      imgNoticeMessageView.setOnClickListener(null);
      target.imgNoticeMessage = null;
      imgCalendarView.setOnClickListener(null);
      target.imgCalendar = null;
      target.layoutWindow = null;
      target.drawerLayout = null;
      target.imgWindowIcon = null;
      target.tvWindowName = null;
      layoutItem2View.setOnClickListener(null);
      target.layoutItem2 = null;
      layoutItem3View.setOnClickListener(null);
      target.layoutItem3 = null;
      layoutItem4View.setOnClickListener(null);
      target.layoutItem4 = null;
      layoutItem5View.setOnClickListener(null);
      target.layoutItem5 = null;
      layoutItem6View.setOnClickListener(null);
      target.layoutItem6 = null;
      tvLeaveView.setOnClickListener(null);
      target.tvLeave = null;
      imgWaitView.setOnClickListener(null);
      target.imgWait = null;
      target.partnerName = null;
      target.buildChannelName = null;
    }
  }
}
