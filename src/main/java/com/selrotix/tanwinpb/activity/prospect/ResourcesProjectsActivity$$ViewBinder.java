/*
 * Binds the activity's annotated view fields to views in its layout and later clears them again.
 * For each field, bind looks up the view by resource id in the source, casts it to the field's
 * type and assigns it to the target; plain View fields are assigned without a cast. bind returns
 * an unbinder that holds the target until unbind is called. unbind nulls the same 25 fields that
 * bind set, and it can run only once per bind.
 */
package com.selrotix.tanwinpb.activity.prospect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.OverScrollView;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * Butter Knife looks up this generated class for the activity type and calls bind while the
 * activity's layout is already in place.
 */
public class ResourcesProjectsActivity$$ViewBinder<T extends ResourcesProjectsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, but it is returned only after every field below has
    // been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error if the id is not in the layout; the quoted text names
    // the field in that error, and castView uses it the same way if the type does not match.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (LinearLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.dl_iv, "field 'dl_iv'");
    target.dl_iv = (ImageView) finder.castView(view, R.id.dl_iv, "field 'dl_iv'");
    view = finder.findRequiredView(source, R.id.dl_et, "field 'dl_et'");
    target.dl_et = (TextView) finder.castView(view, R.id.dl_et, "field 'dl_et'");
    view = finder.findRequiredView(source, R.id.dl_rl, "field 'dl_rl'");
    target.dl_rl = (RelativeLayout) finder.castView(view, R.id.dl_rl, "field 'dl_rl'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'address_et'");
    target.address_et = (EditTextWithDel) finder.castView(view, R.id.address_et, "field 'address_et'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'address_rl'");
    target.address_rl = (RelativeLayout) finder.castView(view, R.id.address_rl, "field 'address_rl'");
    view = finder.findRequiredView(source, R.id.proprietor_et, "field 'proprietor_et'");
    target.proprietor_et = (EditText) finder.castView(view, R.id.proprietor_et, "field 'proprietor_et'");
    view = finder.findRequiredView(source, R.id.proprietor_rl, "field 'proprietor_rl'");
    target.proprietor_rl = (RelativeLayout) finder.castView(view, R.id.proprietor_rl, "field 'proprietor_rl'");
    view = finder.findRequiredView(source, R.id.contact_et, "field 'contact_et'");
    target.contact_et = (EditText) finder.castView(view, R.id.contact_et, "field 'contact_et'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    // view2, xview and wmcxview are declared as plain View, so the found view is stored without
    // castView.
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.contact_rl, "field 'contact_rl'");
    target.contact_rl = (RelativeLayout) finder.castView(view, R.id.contact_rl, "field 'contact_rl'");
    view = finder.findRequiredView(source, R.id.wmcx_et, "field 'wmcx_et'");
    target.wmcx_et = (EditText) finder.castView(view, R.id.wmcx_et, "field 'wmcx_et'");
    view = finder.findRequiredView(source, R.id.xview, "field 'xview'");
    target.xview = view;
    view = finder.findRequiredView(source, R.id.wmcx_rl, "field 'wmcx_rl'");
    target.wmcx_rl = (RelativeLayout) finder.castView(view, R.id.wmcx_rl, "field 'wmcx_rl'");
    view = finder.findRequiredView(source, R.id.id_tv, "field 'id_tv'");
    target.id_tv = (TextView) finder.castView(view, R.id.id_tv, "field 'id_tv'");
    view = finder.findRequiredView(source, R.id.id_et, "field 'id_et'");
    target.id_et = (EditText) finder.castView(view, R.id.id_et, "field 'id_et'");
    view = finder.findRequiredView(source, R.id.id_hint, "field 'id_hint'");
    target.id_hint = (TextView) finder.castView(view, R.id.id_hint, "field 'id_hint'");
    view = finder.findRequiredView(source, R.id.wmcxview, "field 'wmcxview'");
    target.wmcxview = view;
    view = finder.findRequiredView(source, R.id.id_rl, "field 'id_rl'");
    target.id_rl = (RelativeLayout) finder.castView(view, R.id.id_rl, "field 'id_rl'");
    view = finder.findRequiredView(source, R.id.type_iv, "field 'type_iv'");
    target.type_iv = (ImageView) finder.castView(view, R.id.type_iv, "field 'type_iv'");
    view = finder.findRequiredView(source, R.id.type_et, "field 'type_et'");
    target.type_et = (EditText) finder.castView(view, R.id.type_et, "field 'type_et'");
    view = finder.findRequiredView(source, R.id.type_rl, "field 'type_rl'");
    target.type_rl = (RelativeLayout) finder.castView(view, R.id.type_rl, "field 'type_rl'");
    view = finder.findRequiredView(source, R.id.OverScrollView, "field 'OverScrollView'");
    target.OverScrollView = (OverScrollView) finder.castView(view, R.id.OverScrollView, "field 'OverScrollView'");
    view = finder.findRequiredView(source, R.id.next_iv, "field 'next_iv'");
    target.next_iv = (ImageView) finder.castView(view, R.id.next_iv, "field 'next_iv'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a reference to the bound activity until unbind runs; unbind then drops it.
   */
  protected static class InnerUnbinder<T extends ResourcesProjectsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are nulled makes a repeat call detectable and
      // stops the unbinder from keeping the activity alive.
      target = null;
    }

    /**
     * Nulls each field in the same order bind assigned them; a subclass may override this to clear
     * more fields.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.title = null;
      target.dl_iv = null;
      target.dl_et = null;
      target.dl_rl = null;
      target.address_et = null;
      target.address_rl = null;
      target.proprietor_et = null;
      target.proprietor_rl = null;
      target.contact_et = null;
      target.view2 = null;
      target.contact_rl = null;
      target.wmcx_et = null;
      target.xview = null;
      target.wmcx_rl = null;
      target.id_tv = null;
      target.id_et = null;
      target.id_hint = null;
      target.wmcxview = null;
      target.id_rl = null;
      target.type_iv = null;
      target.type_et = null;
      target.type_rl = null;
      target.OverScrollView = null;
      target.next_iv = null;
    }
  }
}
