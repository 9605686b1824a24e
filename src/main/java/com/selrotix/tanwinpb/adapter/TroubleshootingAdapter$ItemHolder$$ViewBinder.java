/*
 * Binds the photo holder's image view and delete icon to their ids and releases both on unbind.
 * bind looks up each required view in the source, casts it into iv and deleteIv, and hands back an
 * InnerUnbinder. That unbinder owns the holder reference until its single allowed unbind call.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TroubleshootingAdapter$ItemHolder$$ViewBinder<T extends TroubleshootingAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_upload_elctric_contract_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.item_upload_elctric_contract_iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.item_upload_elctric_contract_delete_iv, "field 'deleteIv'");
    target.deleteIv = finder.castView(view, R.id.item_upload_elctric_contract_delete_iv, "field 'deleteIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TroubleshootingAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are nulled is what makes a repeated unbind fail
      // with the exception above instead of running again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv = null;
      target.deleteIv = null;
    }
  }
}
