/*
 * Connects the views of InviteDistributionActivity to its fields and routes three of them to its
 * onClick. bind finds each view by id and casts it into the matching field. For card_view,
 * title_back_rl and share it also keeps the raw view on the unbinder and sets a
 * DebouncingOnClickListener that forwards to target.onClick. share gets only the listener and is
 * never stored in an activity field. unbind clears the five fields, removes the three listeners,
 * and throws if called a second time.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class InviteDistributionActivity$$ViewBinder<T extends InviteDistributionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode'");
    target.qrcode = finder.castView(view, R.id.qrcode, "field 'qrcode'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'card_view' and method 'onClick'");
    target.card_view = finder.castView(view, R.id.card_view, "field 'card_view'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    unbinder.cardView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks and hands the rest to
    // doClick, which calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_rl, "field 'title_back_rl' and method 'onClick'");
    target.title_back_rl = finder.castView(view, R.id.title_back_rl, "field 'title_back_rl'");
    unbinder.titleBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    // Bound only for its click; the activity has no field for this view, so the unbinder's copy is
    // its only reference here.
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    unbinder.share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InviteDistributionActivity> implements Unbinder {
    private T target;

    /**
     * Raw views with listeners, kept so unbind can detach exactly the listeners that bind set.
     */
    View cardView;

    View titleBackRl;

    View share;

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
      target.qrcode = null;
      target.count = null;
      // Each listener is removed before its field is cleared; share has a listener to remove but
      // no field.
      cardView.setOnClickListener(null);
      target.card_view = null;
      titleBackRl.setOnClickListener(null);
      target.title_back_rl = null;
      target.viewFlipper = null;
      share.setOnClickListener(null);
    }
  }
}
