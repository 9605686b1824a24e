/*
 * Connects the ten annotated view fields of AddRepaidPersonActivity to views found by id, and
 * returns an Unbinder that sets them back to null. bind looks up each view with findRequiredView
 * and casts it to the field's type. The returned InnerUnbinder keeps a reference to the activity
 * until unbind is called, and unbind may be called only once.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

public class AddRepaidPersonActivity$$ViewBinder<T extends AddRepaidPersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through the overridable factory before any lookup, so a subclass binder
    // can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds one view that must exist, then casts it. The quoted field text only labels
    // the error thrown when the id is absent or the view has a different type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.add_img1, "field 'addImg1'");
    target.addImg1 = finder.castView(view, R.id.add_img1, "field 'addImg1'");
    view = finder.findRequiredView(source, R.id.add_img2, "field 'addImg2'");
    target.addImg2 = finder.castView(view, R.id.add_img2, "field 'addImg2'");
    view = finder.findRequiredView(source, R.id.add_name, "field 'addName'");
    target.addName = finder.castView(view, R.id.add_name, "field 'addName'");
    view = finder.findRequiredView(source, R.id.add_idnumber, "field 'addIdnumber'");
    target.addIdnumber = finder.castView(view, R.id.add_idnumber, "field 'addIdnumber'");
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'");
    view = finder.findRequiredView(source, R.id.add_img3, "field 'addImg3'");
    target.addImg3 = finder.castView(view, R.id.add_img3, "field 'addImg3'");
    view = finder.findRequiredView(source, R.id.add_img4, "field 'addImg4'");
    target.addImg4 = finder.castView(view, R.id.add_img4, "field 'addImg4'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.start_date, "field 'startDate'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder return an InnerUnbinder subclass which also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddRepaidPersonActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      // The first call sets target to null, so a second call throws here instead of clearing
      // fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind sets, so the activity stops holding references to its
     * views after unbinding.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.addImg1 = null;
      target.addImg2 = null;
      target.addName = null;
      target.addIdnumber = null;
      target.addAddress = null;
      target.addImg3 = null;
      target.addImg4 = null;
      target.submit = null;
      target.startDate = null;
    }
  }
}
