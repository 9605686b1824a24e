/*
 * Binds the views of CreditWorkInformationActivity's layout to its fields and returns an Unbinder
 * that later undoes this binding. bind looks up each id, casts the view into the matching target
 * field and attaches debounced click listeners to the two clickable views. InnerUnbinder keeps
 * those two views so unbind can remove their listeners before it nulls every field that bind set.
 * Calling unbind a second time throws, so each bind must be paired with exactly one unbind.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class CreditWorkInformationActivity$$ViewBinder<T extends CreditWorkInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind at once if the id is missing from the layout; the
    // description string is used only in that error message.
    view = finder.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'onViewClicked'");
    target.layoutLocation = finder.castView(view, R.id.layout_location, "field 'layoutLocation'");
    unbinder.layoutLocationView = view;
    // The listener forwards to the activity's onViewClicked, which dispatches on the view id. The
    // debouncing base class drops a click that arrives while another click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_work, "field 'edtWork'");
    target.edtWork = finder.castView(view, R.id.edt_work, "field 'edtWork'");
    view = finder.findRequiredView(source, R.id.edt_profession, "field 'edtProfession'");
    target.edtProfession = finder.castView(view, R.id.edt_profession, "field 'edtProfession'");
    view = finder.findRequiredView(source, R.id.edt_work_location, "field 'edtWorkLocation'");
    target.edtWorkLocation = finder.castView(view, R.id.edt_work_location, "field 'edtWorkLocation'");
    view = finder.findRequiredView(source, R.id.edt_home_location, "field 'edtHomeLocation'");
    target.edtHomeLocation = finder.castView(view, R.id.edt_home_location, "field 'edtHomeLocation'");
    view = finder.findRequiredView(source, R.id.edt_id_card, "field 'edt_id_card'");
    target.edt_id_card = finder.castView(view, R.id.edt_id_card, "field 'edt_id_card'");
    view = finder.findRequiredView(source, R.id.tv_registration_location, "field 'tvRegistrationLocation'");
    target.tvRegistrationLocation = finder.castView(view, R.id.tv_registration_location, "field 'tvRegistrationLocation'");
    view = finder.findRequiredView(source, R.id.marriage, "field 'marriage'");
    target.marriage = finder.castView(view, R.id.marriage, "field 'marriage'");
    view = finder.findRequiredView(source, R.id.down_payment, "field 'down_payment'");
    target.down_payment = finder.castView(view, R.id.down_payment, "field 'down_payment'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a binder for a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CreditWorkInformationActivity> implements Unbinder {
    private T target;

    /**
     * This view is kept only so unbind can detach its click listener, because the target field
     * itself is nulled.
     */
    View layoutLocationView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call reaches this check and throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views stop holding listeners that
     * reference the activity.
     */
    protected void unbind(T target) {
      this.layoutLocationView.setOnClickListener(null);
      target.layoutLocation = null;
      target.titleLayout = null;
      this.nextView.setOnClickListener(null);
      target.next = null;
      target.edtWork = null;
      target.edtProfession = null;
      target.edtWorkLocation = null;
      target.edtHomeLocation = null;
      target.edt_id_card = null;
      target.tvRegistrationLocation = null;
      target.marriage = null;
      target.down_payment = null;
    }
  }
}
