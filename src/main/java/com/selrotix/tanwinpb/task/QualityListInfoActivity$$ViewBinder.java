/*
 * Binds the activity's view fields from a layout source and later clears them. bind() looks up
 * each required view by id, casts it to the field's declared type and stores it on the target,
 * then returns an InnerUnbinder holding the same target. Calling unbind() on that object nulls
 * every field bind() set. The id-to-field pairs in bind() and the fields cleared in unbind(T) must
 * stay in step with the @BindView fields of QualityListInfoActivity.
 */
package com.selrotix.tanwinpb.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * The type bound T lets bind() write straight into the activity's package-visible fields, so this
 * class has to stay in the activity's package.
 */
public class QualityListInfoActivity$$ViewBinder<T extends QualityListInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all seventeen fields are
    // set; a missing view aborts bind() with an exception before anything is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted field text only
    // labels that error, so renaming a field means updating both strings.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    // castView casts to the field type inferred from the assignment, so a layout element of
    // another class fails here rather than at first use.
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.orderNo, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.statusInfo, "field 'statusInfo'");
    target.statusInfo = finder.castView(view, R.id.statusInfo, "field 'statusInfo'");
    view = finder.findRequiredView(source, R.id.ownerName, "field 'ownerName'");
    target.ownerName = finder.castView(view, R.id.ownerName, "field 'ownerName'");
    view = finder.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone'");
    target.ownerPhone = finder.castView(view, R.id.ownerPhone, "field 'ownerPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
    target.type_one = finder.castView(view, R.id.type_one, "field 'type_one'");
    view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
    target.type_two = finder.castView(view, R.id.type_two, "field 'type_two'");
    view = finder.findRequiredView(source, R.id.type_three, "field 'type_three'");
    target.type_three = finder.castView(view, R.id.type_three, "field 'type_three'");
    // The list view is bound like the others; its adapter and layout manager are set later by the
    // activity.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn_1_1'");
    target.btn_1_1 = finder.castView(view, R.id.btn_1_1, "field 'btn_1_1'");
    view = finder.findRequiredView(source, R.id.btn_2_1, "field 'btn_2_1'");
    target.btn_2_1 = finder.castView(view, R.id.btn_2_1, "field 'btn_2_1'");
    view = finder.findRequiredView(source, R.id.btn_2_2, "field 'btn_2_2'");
    target.btn_2_2 = finder.castView(view, R.id.btn_2_2, "field 'btn_2_2'");
    view = finder.findRequiredView(source, R.id.btn_3_1, "field 'btn_3_1'");
    target.btn_3_1 = finder.castView(view, R.id.btn_3_1, "field 'btn_3_1'");
    view = finder.findRequiredView(source, R.id.btn_3_2, "field 'btn_3_2'");
    target.btn_3_2 = finder.castView(view, R.id.btn_3_2, "field 'btn_3_2'");
    view = finder.findRequiredView(source, R.id.btn_3_3, "field 'btn_3_3'");
    target.btn_3_3 = finder.castView(view, R.id.btn_3_3, "field 'btn_3_3'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends QualityListInfoActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done, which is what marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() call finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields, so any later call hits the check above.
      target = null;
    }

    /**
     * Nulls the same seventeen fields bind() assigned, in the same order, dropping the activity's
     * references to its views.
     */
    protected void unbind(T target) {
      target.titleLayout = null;
      target.date = null;
      target.orderNo = null;
      target.statusInfo = null;
      target.ownerName = null;
      target.ownerPhone = null;
      target.address = null;
      target.type_one = null;
      target.type_two = null;
      target.type_three = null;
      target.recyclerView = null;
      target.btn_1_1 = null;
      target.btn_2_1 = null;
      target.btn_2_2 = null;
      target.btn_3_1 = null;
      target.btn_3_2 = null;
      target.btn_3_3 = null;
    }
  }
}
