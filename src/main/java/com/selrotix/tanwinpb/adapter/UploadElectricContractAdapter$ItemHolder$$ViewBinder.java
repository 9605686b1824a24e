/*
 * Binds the upload adapter's photo holder: the image view goes into iv and the delete icon into
 * removeIv, both found by id in the source and cast to the field types. The returned InnerUnbinder
 * keeps the holder until unbind. unbind nulls both fields and then drops the holder, so a second
 * call throws.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class UploadElectricContractAdapter$ItemHolder$$ViewBinder<T extends UploadElectricContractAdapter.ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_upload_elctric_contract_iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.item_upload_elctric_contract_iv, "field 'iv'");
    // This delete-icon id is the one the troubleshooting item holder binds to deleteIv; here the
    // same view lands in removeIv.
    view = finder.findRequiredView(source, R.id.item_upload_elctric_contract_delete_iv, "field 'removeIv'");
    target.removeIv = finder.castView(view, R.id.item_upload_elctric_contract_delete_iv, "field 'removeIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UploadElectricContractAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv = null;
      target.removeIv = null;
    }
  }
}
