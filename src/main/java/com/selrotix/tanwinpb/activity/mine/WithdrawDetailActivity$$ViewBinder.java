/*
 * Binds the five views of WithdrawDetailActivity and also sends taps on the submit view to
 * target.onClick through Butter Knife's DebouncingOnClickListener. The unbinder keeps the submit
 * view itself, so unbind can remove that listener as well as null the fields. Like the other
 * binders, it can unbind only once.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class WithdrawDetailActivity$$ViewBinder<T extends WithdrawDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bank_card, "field 'bank_card'");
    target.bank_card = finder.castView(view, R.id.bank_card, "field 'bank_card'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // The description names both the field and the click method, so an error for a missing id
    // reports both uses.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The submit view is kept on the unbinder so its listener can still be removed when unbind
    // clears the fields.
    unbinder.submitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before doClick runs, so onClick is not
    // called twice for one double tap.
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

  protected static class InnerUnbinder<T extends WithdrawDetailActivity> implements Unbinder {
    private T target;

    View submitView;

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
      target.recyclerView = null;
      target.bank_card = null;
      target.money = null;
      // The listener is removed through the stored view, so the view stops calling into the
      // activity after unbind.
      submitView.setOnClickListener(null);
      target.submit = null;
    }
  }
}
