/*
 * Binds five views of the verification screen to the activity's fields and returns an unbinder
 * that clears them again. bind finds each required id in the source, casts it to the field's type
 * and assigns it in a fixed order. InnerUnbinder keeps the activity until unbind nulls the same
 * five fields. It then drops its own reference, so a second unbind throws.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so a subclass binder can substitute its own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is what the finder reports if the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'id_card'");
    target.id_card = (TextView) finder.castView(view, R.id.id_card, "field 'id_card'");
    view = finder.findRequiredView(source, R.id.has_data, "field 'has_data'");
    target.has_data = (RelativeLayout) finder.castView(view, R.id.has_data, "field 'has_data'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = (LinearLayout) finder.castView(view, R.id.no_data, "field 'no_data'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CertificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since target is nulled right after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, leaving the activity without view references.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.name = null;
      target.id_card = null;
      target.has_data = null;
      target.no_data = null;
    }
  }
}
