/*
 * Connects the four views that DeclarationMoneyRewardFragment declares to their ids. bind fills
 * each field from source, casting each view to the field's type. The returned InnerUnbinder nulls
 * those fields when unbind is called, and it accepts exactly one such call.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class DeclarationMoneyRewardFragment$$ViewBinder<T extends DeclarationMoneyRewardFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps target, so unbind clears the same instance that
        // bind fills.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A missing id makes findRequiredView fail, and the quoted field name identifies the field
        // in that failure.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptr_frame'");
        target.ptr_frame = finder.castView(view, R.id.ptr_frame, "field 'ptr_frame'");
        view = finder.findRequiredView(source, R.id.check_date_ll, "field 'check_date_ll'");
        target.check_date_ll = finder.castView(view, R.id.check_date_ll, "field 'check_date_ll'");
        view = finder.findRequiredView(source, R.id.check_date_tv, "field 'check_date_tv'");
        target.check_date_tv = finder.castView(view, R.id.check_date_tv, "field 'check_date_tv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DeclarationMoneyRewardFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Once target has been nulled, any further unbind call throws instead of clearing
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Resets each field bound above, so the fragment no longer refers to those views.
         */
        protected void unbind(T target) {
            target.recyclerView = null;
            target.ptr_frame = null;
            target.check_date_ll = null;
            target.check_date_tv = null;
        }
    }
}
