/*
 * Binds the six required views of the real-name form into PersonCertifyActivity fields and nulls
 * them on unbind. bind takes each id in turn, looks the view up with findRequiredView, and casts
 * it to the field's type: four EditTextWithDel inputs, the title bar and the submit Button. The
 * unbinder it returns holds the target until one unbind call clears it, and a second call throws.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.EditTextWithDel;
import com.selrotix.tanwinpb.view.TitleLayout;

public class PersonCertifyActivity$$ViewBinder<T extends PersonCertifyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is built first and captures this target for the later unbind.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        // The four input fields are bound in form order: name, ID card, card account, phone.
        view = finder.findRequiredView(source, R.id.cert_name, "field 'certName'");
        target.certName = finder.castView(view, R.id.cert_name, "field 'certName'");
        view = finder.findRequiredView(source, R.id.cert_idcard, "field 'certIdcard'");
        target.certIdcard = finder.castView(view, R.id.cert_idcard, "field 'certIdcard'");
        view = finder.findRequiredView(source, R.id.cert_account, "field 'certAccount'");
        target.certAccount = finder.castView(view, R.id.cert_account, "field 'certAccount'");
        view = finder.findRequiredView(source, R.id.cert_phone, "field 'certPhone'");
        target.certPhone = finder.castView(view, R.id.cert_phone, "field 'certPhone'");
        // The submit button under the id sumbie_calify is cast to Button for the sumbieCalify
        // field.
        view = finder.findRequiredView(source, R.id.sumbie_calify, "field 'sumbieCalify'");
        target.sumbieCalify = finder.castView(view, R.id.sumbie_calify, "field 'sumbieCalify'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PersonCertifyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target being null means bindings were already cleared, so the call fails instead of
            // repeating.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls all six fields that bind assigned; a subclass can override this to clear more.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.certName = null;
            target.certIdcard = null;
            target.certAccount = null;
            target.certPhone = null;
            target.sumbieCalify = null;
        }
    }
}
