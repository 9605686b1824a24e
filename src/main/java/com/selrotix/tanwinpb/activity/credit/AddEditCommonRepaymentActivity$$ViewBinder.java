/*
 * Fills the activity's three view fields by looking up each id through the Finder and casting it
 * to the field's type, then returns an unbinder that clears those same fields. Lookups run in
 * declaration order, and each passes the quoted field name so a failed lookup or cast can name the
 * field.
 */
package com.selrotix.tanwinpb.activity.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class AddEditCommonRepaymentActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.credit.AddEditCommonRepaymentActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made through an overridable method so a subclass can return its own
        // InnerUnbinder that also clears extra fields.
        AddEditCommonRepaymentActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_layout, "field \'titleLayout\'");
        target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field \'titleLayout\'");
        view = (View) finder.findRequiredView(source, R.id.root_view, "field \'root_view\'");
        target.root_view = (LinearLayout) finder.castView(view, R.id.root_view, "field \'root_view\'");

        view = (View) finder.findRequiredView(source, R.id.submit_iv, "field \'submit_iv\'");
        target.submit_iv = (ImageView) finder.castView(view, R.id.submit_iv, "field \'submit_iv\'");

        return unbinder;
    }

    protected AddEditCommonRepaymentActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AddEditCommonRepaymentActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.credit.AddEditCommonRepaymentActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws; nulling the target afterwards is what marks the bindings as
            // cleared and drops the reference to the activity.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Must clear exactly the fields that bind assigns.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.root_view = null;
            target.submit_iv = null;
        }

    }
}
