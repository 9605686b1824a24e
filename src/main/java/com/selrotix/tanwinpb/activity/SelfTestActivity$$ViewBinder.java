/*
 * Binds the self-test screen's views to the fields of a SelfTestActivity and wires its next button
 * to the activity's click handler. bind() must run before the activity uses any bound field. It
 * looks up each required view by id, casts it to the field's type and stores it in the target. It
 * returns an unbinder that remembers the button view, so that unbind() can later detach the
 * listener and clear every field.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class SelfTestActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.SelfTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: the description string goes into the error raised when the id is
    // absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType'");
    target.tvHouseType = finder.castView(view, R.id.tv_house_type, "field 'tvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The view is looked up once and serves both as the tvNext field and as the click target, so
    // the description names both.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // Kept on the unbinder because unbind() must remove this listener after target.tvNext has been
    // cleared.
    unbinder.tvNextView = view;
    // The debouncing listener forwards only one of several rapid taps, so a double tap does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.SelfTestActivity> implements Unbinder {
    private T target;

    View tvNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Any second call fails here, since the first call set target to null after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleLayout = null;
      target.tvHouseType = null;
      target.tvPhoneNum = null;
      target.recyclerView = null;
      // The listener is removed before the field is cleared so the view no longer holds a
      // reference to the activity.
      tvNextView.setOnClickListener(null);
      target.tvNext = null;
      target.mainLayout = null;
    }
  }
}
