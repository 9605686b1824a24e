/*
 * Binds the contract form's views onto the activity and routes the submit button's clicks to its
 * onClick. bind looks up each required view, casts it and stores it on the target. It also keeps
 * the submit view in the unbinder, so unbind can detach the listener before nulling the fields.
 * bind must precede any use of the fields, and unbind may succeed only once.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class PersonGenerateContractActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.mine.PersonGenerateContractActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field \'titleLayout\'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field \'titleLayout\'");
        view = finder.findRequiredView(source, R.id.name, "field \'name\'");
        target.name = finder.castView(view, R.id.name, "field \'name\'");
        view = finder.findRequiredView(source, R.id.idNo, "field \'idNo\'");
        target.idNo = finder.castView(view, R.id.idNo, "field \'idNo\'");
        view = finder.findRequiredView(source, R.id.branch, "field \'branch\'");
        target.branch = finder.castView(view, R.id.branch, "field \'branch\'");
        view = finder.findRequiredView(source, R.id.cardNo, "field \'cardNo\'");
        target.cardNo = finder.castView(view, R.id.cardNo, "field \'cardNo\'");
        view = finder.findRequiredView(source, R.id.phone, "field \'phone\'");
        target.phone = finder.castView(view, R.id.phone, "field \'phone\'");
        view = finder.findRequiredView(source, R.id.email, "field \'email\'");
        target.email = finder.castView(view, R.id.email, "field \'email\'");
        view = finder.findRequiredView(source, R.id.address, "field \'address\'");
        target.address = finder.castView(view, R.id.address, "field \'address\'");
        // The description names both the field and the method, so an error for a missing view
        // reports both bindings.
        view = finder.findRequiredView(source, R.id.submit_iv, "field \'submit_iv\' and method \'onClick\'");
        target.submit_iv = finder.castView(view, R.id.submit_iv, "field \'submit_iv\'");
        // Kept so unbind can clear the listener on this exact view after the target's field is
        // nulled.
        unbinder.submitView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding a click to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.mine.PersonGenerateContractActivity> implements Unbinder {
        private T target;
        /**
         * Set by bind and read by unbind to remove the click listener.
         */
        View submitView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a finished unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleLayout = null;
            target.name = null;
            target.idNo = null;
            target.branch = null;
            target.cardNo = null;
            target.phone = null;
            target.email = null;
            target.address = null;
            // Removing the listener drops the listener's captured reference to the activity.
            submitView.setOnClickListener(null);
            target.submit_iv = null;
        }
    }
}
