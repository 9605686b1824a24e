/*
 * Binds the activity's twelve view fields to the views with matching ids, and clears them again on
 * unbind. bind fetches each view through the Finder, casts it to the field's type and stores it on
 * the target. The returned InnerUnbinder keeps the target until unbind nulls every bound field,
 * and a second unbind then throws.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * The type bound keeps T a QualificationCertificationActivity, so the package-private view fields
 * of that class can be assigned directly.
 */
public class QualificationCertificationActivity$$ViewBinder<T extends QualificationCertificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only holds the target, so the fields bound below are the ones it later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with a message naming the field when the id is absent from source,
    // so a layout without one of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'id_card'");
    target.id_card = finder.castView(view, R.id.id_card, "field 'id_card'");
    view = finder.findRequiredView(source, R.id.bankCard_id, "field 'bankCard_id'");
    target.bankCard_id = finder.castView(view, R.id.bankCard_id, "field 'bankCard_id'");
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
    target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
    view = finder.findRequiredView(source, R.id.photo_background1, "field 'photo_background1'");
    target.photo_background1 = finder.castView(view, R.id.photo_background1, "field 'photo_background1'");
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1'");
    target.delete1 = finder.castView(view, R.id.delete1, "field 'delete1'");
    view = finder.findRequiredView(source, R.id.photo_background2, "field 'photo_background2'");
    target.photo_background2 = finder.castView(view, R.id.photo_background2, "field 'photo_background2'");
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2'");
    target.delete2 = finder.castView(view, R.id.delete2, "field 'delete2'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QualificationCertificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped after clearing, so a kept unbinder no longer holds on to the
      // activity.
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind assigns; both lists must change together when a view
     * is added or removed.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.name = null;
      target.phone = null;
      target.address = null;
      target.id_card = null;
      target.bankCard_id = null;
      target.submit_iv = null;
      target.photo_background1 = null;
      target.delete1 = null;
      target.photo_background2 = null;
      target.delete2 = null;
      target.recycler_view = null;
    }
  }
}
