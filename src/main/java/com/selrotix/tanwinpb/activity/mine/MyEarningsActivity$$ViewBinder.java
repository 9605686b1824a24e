/*
 * Connects MyEarningsActivity's views to its fields. For each id it finds the required view in the
 * source, casts it to the field's type and assigns it. For the withdraw button and the hide row,
 * it also installs a click listener that forwards to target.onClick. The returned InnerUnbinder
 * keeps those two clickable views so that unbinding can detach their listeners before nulling
 * every field. Unbinding is allowed once; a second call throws.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyEarningsActivity$$ViewBinder<T extends MyEarningsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tota_amount_tv, "field 'tota_amount_tv'");
    target.tota_amount_tv = (TextView) finder.castView(view, R.id.tota_amount_tv, "field 'tota_amount_tv'");
    // This view feeds both a field and a click handler, so its reference is saved in the unbinder
    // for removing the listener later.
    view = finder.findRequiredView(source, R.id.withdrawdeposit, "field 'withdrawdeposit' and method 'onClick'");
    target.withdrawdeposit = (TextView) finder.castView(view, R.id.withdrawdeposit, "field 'withdrawdeposit'");
    unbinder.withdrawdepositView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = (EditText) finder.castView(view, R.id.balance, "field 'balance'");
    // The hide row follows the same pattern as the withdraw button: the field is cast, the view is
    // kept for unbinding, and clicks go to the shared onClick, which tells the two apart by view
    // id.
    view = finder.findRequiredView(source, R.id.hide, "field 'hide' and method 'onClick'");
    target.hide = (LinearLayout) finder.castView(view, R.id.hide, "field 'hide'");
    unbinder.hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.hide_iv, "field 'hide_iv'");
    target.hide_iv = (ImageView) finder.castView(view, R.id.hide_iv, "field 'hide_iv'");
    // The field and the id have different names: the MagicIndicator with id magic_indicator is
    // stored in tabLayout.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'tabLayout'");
    target.tabLayout = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyEarningsActivity> implements Unbinder {
    private T target;

    View withdrawdepositView;

    View hideView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so this guard turns a second call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.tota_amount_tv = null;
      // Listeners are removed through the saved views rather than the target fields, so the views
      // stop calling into the target even after the fields are nulled.
      withdrawdepositView.setOnClickListener(null);
      target.withdrawdeposit = null;
      target.balance = null;
      hideView.setOnClickListener(null);
      target.hide = null;
      target.hide_iv = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
