/*
 * Binds the views of ChangePsActivity's layout into its fields and sends clicks on the change
 * button to onViewClicked. It then returns an unbinder that later nulls those fields and detaches
 * the listener. bind looks each view up by id and casts it to the field's type. The unbinder keeps
 * the clicked view so its listener can still be removed once the field is cleared.
 */
package com.selrotix.tanwinpb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class ChangePsActivity$$ViewBinder<T extends ChangePsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the button view can be stored on it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.edt_old, "field 'edtOld'");
    target.edtOld = finder.castView(view, R.id.edt_old, "field 'edtOld'");
    view = finder.findRequiredView(source, R.id.edt_new, "field 'edtNew'");
    target.edtNew = finder.castView(view, R.id.edt_new, "field 'edtNew'");
    view = finder.findRequiredView(source, R.id.edt_new_again, "field 'edtNewAgain'");
    target.edtNewAgain = finder.castView(view, R.id.edt_new_again, "field 'edtNewAgain'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    // Saved so unbind can remove the listener from this exact view rather than through the target
    // field.
    unbinder.tvChangeView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePsActivity> implements Unbinder {
    private T target;

    View tvChangeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable per-field cleanup; the button's listener is removed through the saved view, so
     * the order against nulling tvChange does not matter.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.edtOld = null;
      target.edtNew = null;
      target.edtNewAgain = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
    }
  }
}
