/*
 * Generated ButterKnife binder for TitleLayout. bind looks up four views in the inflated layout,
 * assigns them to the target's package-private fields, and routes clicks on three of them to
 * target.onViewClicked. The returned InnerUnbinder keeps those three views so unbind can detach
 * their listeners and null the fields.
 */
package com.selrotix.tanwinpb.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TitleLayout$$ViewBinder<T extends com.selrotix.tanwinpb.view.TitleLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_complete_tv, "field 'title_complete_tv' and method 'onViewClicked'");
    target.title_complete_tv = finder.castView(view, R.id.title_complete_tv, "field 'title_complete_tv'");
    unbinder.completeTvView = view;
    // After it accepts a click, DebouncingOnClickListener drops further clicks until the next
    // main-thread frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_complete_iv, "field 'title_complete_iv' and method 'onViewClicked'");
    target.title_complete_iv = finder.castView(view, R.id.title_complete_iv, "field 'title_complete_iv'");
    unbinder.completeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back_rl, "field 'title_back_rl' and method 'onViewClicked'");
    target.title_back_rl = finder.castView(view, R.id.title_back_rl, "field 'title_back_rl'");
    unbinder.backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the three clickable views itself so their listeners can be removed in unbind.
   */
  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.view.TitleLayout> implements Unbinder {
    private T target;

    View completeTvView;

    View completeIvView;

    View backRlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleTv = null;
      completeTvView.setOnClickListener(null);
      target.title_complete_tv = null;
      completeIvView.setOnClickListener(null);
      target.title_complete_iv = null;
      backRlView.setOnClickListener(null);
      target.title_back_rl = null;
    }
  }
}
