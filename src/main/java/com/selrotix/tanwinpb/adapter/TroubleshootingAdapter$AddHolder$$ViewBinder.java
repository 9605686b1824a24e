/*
 * Connects the add holder's single image view to its layout and later releases it. bind finds the
 * required view by id in the source, casts it into the holder's addIv field, and returns an
 * InnerUnbinder that keeps the holder. Calling unbind on that object clears addIv, and it may be
 * called only once per bind.
 */
package com.selrotix.tanwinpb.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class TroubleshootingAdapter$AddHolder$$ViewBinder<T extends TroubleshootingAdapter.AddHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error the finder raises when the id is absent or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.head_upload_elctric_contract_add_iv, "field 'addIv'");
    target.addIv = finder.castView(view, R.id.head_upload_elctric_contract_add_iv, "field 'addIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TroubleshootingAdapter.AddHolder> implements Unbinder {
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
