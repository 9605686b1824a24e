/*
 * Puts the add-person screen's views into the activity's fields by resource id and routes the
 * submit button's clicks to the activity's onClick. It returns an unbinder that later undoes both.
 * bind looks up each required view through the Finder, casts it to the field's type and stores it
 * on the target. The submit view is also kept on the unbinder so that its listener can be removed.
 * The first unbind clears every field and the listener, and a second call throws.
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
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

public class AddpersonActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.mine.AddpersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the submit view can be recorded on it
    // during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ap_name, "field 'apName'");
    target.apName = finder.castView(view, R.id.ap_name, "field 'apName'");
    view = finder.findRequiredView(source, R.id.ap_phone, "field 'apPhone'");
    target.apPhone = finder.castView(view, R.id.ap_phone, "field 'apPhone'");
    view = finder.findRequiredView(source, R.id.ap_bili, "field 'apBili'");
    target.apBili = finder.castView(view, R.id.ap_bili, "field 'apBili'");
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.ap_btn_sumbit, "field 'apBtnSumbit' and method 'onClick'");
    target.apBtnSumbit = finder.castView(view, R.id.ap_btn_sumbit, "field 'apBtnSumbit'");
    // The view is kept here because unbind nulls target.apBtnSumbit in the same pass and still has
    // to reach the view to remove its listener.
    unbinder.apBtnSumbitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled, so onClick is not triggered twice by a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ap_userphone, "field 'apUserphone'");
    target.apUserphone = finder.castView(view, R.id.ap_userphone, "field 'apUserphone'");
    view = finder.findRequiredView(source, R.id.ap_beizhu, "field 'apBeizhu'");
    target.apBeizhu = finder.castView(view, R.id.ap_beizhu, "field 'apBeizhu'");
    view = finder.findRequiredView(source, R.id.jueselist, "field 'jueselist'");
    target.jueselist = finder.castView(view, R.id.jueselist, "field 'jueselist'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.mine.AddpersonActivity> implements Unbinder {
    private T target;

    View apBtnSumbitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call fails with a clear message
      // rather than a NullPointerException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.apName = null;
      target.apPhone = null;
      target.apBili = null;
      // The anonymous listener captures the target, so removing it drops that reference from the
      // view.
      apBtnSumbitView.setOnClickListener(null);
      target.apBtnSumbit = null;
      target.apUserphone = null;
      target.apBeizhu = null;
      target.jueselist = null;
    }
  }
}
