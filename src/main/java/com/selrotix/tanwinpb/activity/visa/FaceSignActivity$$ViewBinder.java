/*
 * Binds the fifteen views that FaceSignActivity uses to its fields, and later clears them. bind
 * looks up each view by resource id in the source through the Finder, casts it to the field's
 * declared type and stores it on the target. It returns an InnerUnbinder made by createUnbinder.
 * That unbinder holds the target until unbind is called once, then nulls the same fifteen fields
 * and drops its reference.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * The type bound lets a binder for a subclass of FaceSignActivity reuse these bindings for the
 * inherited fields.
 */
public class FaceSignActivity$$ViewBinder<T extends FaceSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only if every required view is
    // found and cast. A missing or mistyped view makes the Finder throw, and the quoted field name
    // is the label used in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.spin1, "field 'spin1'");
    target.spin1 = (Spinner) finder.castView(view, R.id.spin1, "field 'spin1'");
    view = finder.findRequiredView(source, R.id.ben_addperson, "field 'benAddperson'");
    target.benAddperson = (LinearLayout) finder.castView(view, R.id.ben_addperson, "field 'benAddperson'");
    view = finder.findRequiredView(source, R.id.face_next, "field 'faceNext'");
    target.faceNext = (Button) finder.castView(view, R.id.face_next, "field 'faceNext'");
    view = finder.findRequiredView(source, R.id.sign1_name, "field 'sign1Name'");
    target.sign1Name = (TextView) finder.castView(view, R.id.sign1_name, "field 'sign1Name'");
    view = finder.findRequiredView(source, R.id.sign1_hetongprice, "field 'sign1Hetongprice'");
    target.sign1Hetongprice = (TextView) finder.castView(view, R.id.sign1_hetongprice, "field 'sign1Hetongprice'");
    view = finder.findRequiredView(source, R.id.select_1, "field 'select1'");
    target.select1 = (ImageView) finder.castView(view, R.id.select_1, "field 'select1'");
    view = finder.findRequiredView(source, R.id.select_2, "field 'select2'");
    target.select2 = (ImageView) finder.castView(view, R.id.select_2, "field 'select2'");
    view = finder.findRequiredView(source, R.id.sign1_idnumber, "field 'sign1Idnumber'");
    target.sign1Idnumber = (EditTextWithDel) finder.castView(view, R.id.sign1_idnumber, "field 'sign1Idnumber'");
    view = finder.findRequiredView(source, R.id.sign1_idaddress, "field 'sign1Idaddress'");
    target.sign1Idaddress = (EditTextWithDel) finder.castView(view, R.id.sign1_idaddress, "field 'sign1Idaddress'");
    view = finder.findRequiredView(source, R.id.view_toadd, "field 'viewToadd'");
    target.viewToadd = (LinearLayout) finder.castView(view, R.id.view_toadd, "field 'viewToadd'");
    view = finder.findRequiredView(source, R.id.sign1_nian, "field 'sign1Nian'");
    target.sign1Nian = (TextView) finder.castView(view, R.id.sign1_nian, "field 'sign1Nian'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = (TextView) finder.castView(view, R.id.start_date, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.lin_review, "field 'linReview'");
    target.linReview = (LinearLayout) finder.castView(view, R.id.lin_review, "field 'linReview'");
    view = finder.findRequiredView(source, R.id.sign1_price, "field 'sign1Price'");
    target.sign1Price = (TextView) finder.castView(view, R.id.sign1_price, "field 'sign1Price'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears its extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FaceSignActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is nulled after the first call, so a second unbind fails here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as cleared and stops the unbinder from keeping the
      // activity reachable.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order. A subclass override can clear
     * more fields on top of these.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.spin1 = null;
      target.benAddperson = null;
      target.faceNext = null;
      target.sign1Name = null;
      target.sign1Hetongprice = null;
      target.select1 = null;
      target.select2 = null;
      target.sign1Idnumber = null;
      target.sign1Idaddress = null;
      target.viewToadd = null;
      target.sign1Nian = null;
      target.startDate = null;
      target.linReview = null;
      target.sign1Price = null;
    }
  }
}
