/*
 * Binds seventeen views from the activity's layout into its package-private fields and returns an
 * unbinder that clears those same fields. bind looks up each id in source through the ButterKnife
 * Finder, casts the view to the field's declared type and assigns it. It then returns an
 * InnerUnbinder that holds the target. The unbinder works once: its first unbind nulls every bound
 * field and drops the target, and a second call throws.
 */
package com.selrotix.tanwinpb.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class RiskManagementListInfoActivity$$ViewBinder<T extends RiskManagementListInfoActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is built before any lookup through an overridable factory, so a subclass
        // binder can return its own InnerUnbinder subclass that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One local is reused for every lookup; each view is only needed long enough to be cast
        // and stored.
        View view;
        // findRequiredView fails with an exception if the id is absent from source, and castView
        // fails if the view is not the field's type; the quoted text names the field in those
        // errors.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = (TextView) finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.orderNo, "field 'orderNo'");
        target.orderNo = (TextView) finder.castView(view, R.id.orderNo, "field 'orderNo'");
        view = finder.findRequiredView(source, R.id.statusInfo, "field 'statusInfo'");
        target.statusInfo = (TextView) finder.castView(view, R.id.statusInfo, "field 'statusInfo'");
        view = finder.findRequiredView(source, R.id.ownerName, "field 'ownerName'");
        target.ownerName = (TextView) finder.castView(view, R.id.ownerName, "field 'ownerName'");
        view = finder.findRequiredView(source, R.id.ownerPhone, "field 'ownerPhone'");
        target.ownerPhone = (TextView) finder.castView(view, R.id.ownerPhone, "field 'ownerPhone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.type_one, "field 'type_one'");
        target.type_one = (LinearLayout) finder.castView(view, R.id.type_one, "field 'type_one'");
        view = finder.findRequiredView(source, R.id.type_two, "field 'type_two'");
        target.type_two = (LinearLayout) finder.castView(view, R.id.type_two, "field 'type_two'");
        view = finder.findRequiredView(source, R.id.type_three, "field 'type_three'");
        target.type_three = (LinearLayout) finder.castView(view, R.id.type_three, "field 'type_three'");
        view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn_1_1'");
        target.btn_1_1 = (TextView) finder.castView(view, R.id.btn_1_1, "field 'btn_1_1'");
        view = finder.findRequiredView(source, R.id.partnerName, "field 'partnerName'");
        target.partnerName = (TextView) finder.castView(view, R.id.partnerName, "field 'partnerName'");
        view = finder.findRequiredView(source, R.id.btn_2_1, "field 'btn_2_1'");
        target.btn_2_1 = (TextView) finder.castView(view, R.id.btn_2_1, "field 'btn_2_1'");
        view = finder.findRequiredView(source, R.id.btn_2_2, "field 'btn_2_2'");
        target.btn_2_2 = (TextView) finder.castView(view, R.id.btn_2_2, "field 'btn_2_2'");
        view = finder.findRequiredView(source, R.id.btn_3_1, "field 'btn_3_1'");
        target.btn_3_1 = (TextView) finder.castView(view, R.id.btn_3_1, "field 'btn_3_1'");
        view = finder.findRequiredView(source, R.id.btn_3_2, "field 'btn_3_2'");
        target.btn_3_2 = (TextView) finder.castView(view, R.id.btn_3_2, "field 'btn_3_2'");
        view = finder.findRequiredView(source, R.id.btn_3_3, "field 'btn_3_3'");
        target.btn_3_3 = (TextView) finder.castView(view, R.id.btn_3_3, "field 'btn_3_3'");
        return unbinder;
    }

    /**
     * Factory hook for bind; overriding it is the way to add cleanup without changing bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps a reference to the bound activity until unbind is called; after that the field is null
     * and marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends RiskManagementListInfoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are nulled, so the guard above turns any later call
            // into an error.
            target = null;
        }

        /**
         * Must null exactly the fields that bind assigns; a view added to bind but not here stays
         * referenced after unbinding.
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
            target.btn_1_1 = null;
            target.partnerName = null;
            target.btn_2_1 = null;
            target.btn_2_2 = null;
            target.btn_3_1 = null;
            target.btn_3_2 = null;
            target.btn_3_3 = null;
        }
    }
}
