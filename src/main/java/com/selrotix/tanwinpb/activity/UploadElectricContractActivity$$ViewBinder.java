/*
 * Wires the four views the contract upload screen needs into the activity's fields by resource id,
 * and returns an unbinder that clears them again. bind looks up each view, casts it to the field's
 * type and assigns it. The returned InnerUnbinder holds the activity until unbind nulls those same
 * four fields and drops its reference, so a second unbind throws.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.Base.BaseViewpager.CommonViewPager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class UploadElectricContractActivity$$ViewBinder<T extends UploadElectricContractActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source, so each of the four ids
        // must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
        target.mCommonViewPager = finder.castView(view, R.id.activity_common_view_pager, "field 'mCommonViewPager'");
        view = finder.findRequiredView(source, R.id.submit_iv, "field 'submit_iv'");
        target.submit_iv = finder.castView(view, R.id.submit_iv, "field 'submit_iv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler_view, "field 'recycler'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends UploadElectricContractActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call lands in the else branch
            // and throws.
            if (target!= null) {
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleLayout = null;
            target.mCommonViewPager = null;
            target.submit_iv = null;
            target.recycler = null;
        }

    }
}
