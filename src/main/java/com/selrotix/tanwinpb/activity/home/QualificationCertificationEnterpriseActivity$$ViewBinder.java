/*
 * Binds the activity's view fields to views looked up by id in the given source, and clears them
 * again later. bind looks up each required view, casts it to the field's type and assigns it, then
 * returns an unbinder that holds the target. Calling unbind on that unbinder nulls every bound
 * field, and it can do so only once. bind assigns the same nineteen fields that unbind clears, so
 * a new field has to be added in both places.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class QualificationCertificationEnterpriseActivity$$ViewBinder<T extends QualificationCertificationEnterpriseActivity> implements ViewBinder<T> {
    /**
     * Each id is resolved with findRequiredView and then castView. The quoted field description is
     * the text the finder reports when a view is absent or has the wrong type.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, through the overridable createUnbinder, so a
        // subclass can supply its own InnerUnbinder that clears extra fields.
        QualificationCertificationEnterpriseActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The single view variable is reused for every lookup. Each pair of lines finds the view
        // by id and then casts it to the declared type of the target field.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.entName, "field 'entName'");
        target.entName = finder.castView(view, R.id.entName, "field 'entName'");
        view = finder.findRequiredView(source, R.id.legalName, "field 'legalName'");
        target.legalName = finder.castView(view, R.id.legalName, "field 'legalName'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.idNo, "field 'idNo'");
        target.idNo = finder.castView(view, R.id.idNo, "field 'idNo'");
        view = finder.findRequiredView(source, R.id.accountName, "field 'accountName'");
        target.accountName = finder.castView(view, R.id.accountName, "field 'accountName'");
        view = finder.findRequiredView(source, R.id.cardNo, "field 'cardNo'");
        target.cardNo = finder.castView(view, R.id.cardNo, "field 'cardNo'");
        view = finder.findRequiredView(source, R.id.branch, "field 'branch'");
        target.branch = finder.castView(view, R.id.branch, "field 'branch'");
        view = finder.findRequiredView(source, R.id.codeUsc, "field 'codeUsc'");
        target.codeUsc = finder.castView(view, R.id.codeUsc, "field 'codeUsc'");
        view = finder.findRequiredView(source, R.id.codeOrg, "field 'codeOrg'");
        target.codeOrg = finder.castView(view, R.id.codeOrg, "field 'codeOrg'");
        view = finder.findRequiredView(source, R.id.codeReg, "field 'codeReg'");
        target.codeReg = finder.castView(view, R.id.codeReg, "field 'codeReg'");
        view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
        target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
        view = finder.findRequiredView(source, R.id.photo_background1, "field 'photo_background1'");
        target.photo_background1 = finder.castView(view, R.id.photo_background1, "field 'photo_background1'");
        view = finder.findRequiredView(source, R.id.delete1, "field 'delete1'");
        target.delete1 = finder.castView(view, R.id.delete1, "field 'delete1'");
        view = finder.findRequiredView(source, R.id.photo_background2, "field 'photo_background2'");
        target.photo_background2 = finder.castView(view, R.id.photo_background2, "field 'photo_background2'");
        view = finder.findRequiredView(source, R.id.delete2, "field 'delete2'");
        target.delete2 = finder.castView(view, R.id.delete2, "field 'delete2'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
        // The returned unbinder is the only handle that can later null these fields.
        return unbinder;
    }

    /**
     * Protected factory hook: it returns a fresh InnerUnbinder bound to this target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps a strong reference to the bound activity until unbind runs, then drops it.
     */
    protected static class InnerUnbinder<T extends QualificationCertificationEnterpriseActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call fails here, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference releases the activity and makes any repeated unbind throw.
            target = null;
        }

        /**
         * Subclasses can override this to clear more fields. It nulls the same nineteen fields
         * that bind assigned.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.address = null;
            target.name = null;
            target.entName = null;
            target.legalName = null;
            target.phone = null;
            target.idNo = null;
            target.accountName = null;
            target.cardNo = null;
            target.branch = null;
            target.codeUsc = null;
            target.codeOrg = null;
            target.codeReg = null;
            target.submit_iv = null;
            target.photo_background1 = null;
            target.delete1 = null;
            target.photo_background2 = null;
            target.delete2 = null;
            target.recycler_view = null;
        }
    }
}
