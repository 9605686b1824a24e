/*
 * Attaches the upload adapter's head holder add icon to the same layout id the troubleshooting add
 * holder uses, and detaches it on unbind. bind finds and casts the required view into addIv and
 * returns an InnerUnbinder that holds the holder. That unbinder clears addIv once and throws if
 * called again.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class UploadElectricContractAdapter$HeadHolder$$ViewBinder<T extends UploadElectricContractAdapter.HeadHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.head_upload_elctric_contract_add_iv, "field 'addIv'");
    target.addIv = finder.castView(view, R.id.head_upload_elctric_contract_add_iv, "field 'addIv'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return a different unbinder, for example one that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UploadElectricContractAdapter.HeadHolder> implements Unbinder {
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
      target.addIv = null;
    }
  }
}
