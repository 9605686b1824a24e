/*
 * Binds SearchPersonActivity's back button, search box, search button and result list from the
 * layout through Butter Knife's Finder. It returns an Unbinder that sets all four fields to null
 * again.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.EditTextWithDel;

public class SearchPersonActivity$$ViewBinder<T extends SearchPersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when its id is missing from source. castView then throws if,
    // for example, spl_edit_search is not an EditTextWithDel, with the quoted field name in the
    // message.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.spl_edit_search, "field 'splEditSearch'");
    target.splEditSearch = finder.castView(view, R.id.spl_edit_search, "field 'splEditSearch'");
    view = finder.findRequiredView(source, R.id.spl_search, "field 'splSearch'");
    target.splSearch = finder.castView(view, R.id.spl_search, "field 'splSearch'");
    view = finder.findRequiredView(source, R.id.spl_list, "field 'splList'");
    target.splList = finder.castView(view, R.id.spl_list, "field 'splList'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchPersonActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind is final and single-use: after the four fields are cleared, target becomes null and
      // any later call throws. Subclasses change what is cleared by overriding unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.back = null;
      target.splEditSearch = null;
      target.splSearch = null;
      target.splList = null;
    }
  }
}
