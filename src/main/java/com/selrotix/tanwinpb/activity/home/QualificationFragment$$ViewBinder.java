/*
 * Binds the fragment's view fields to views looked up by resource id in the given source, and
 * attaches a click handler on the contract row that forwards to the fragment's onViewClick. bind
 * returns an unbinder that holds the target and the clickable row. Calling unbind once nulls every
 * bound field and removes that click listener. A second call throws, because the target reference
 * doubles as the already-cleared flag.
 */
package com.selrotix.tanwinpb.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rd.PageIndicatorView;
import com.selrotix.tanwinpb.R;
import com.zhouwei.mzbanner.MZBannerView;

public class QualificationFragment$$ViewBinder<T extends QualificationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from an overridable factory so a subclass binder can supply its own
        // InnerUnbinder; it is created first so the click view can be stored on it during binding.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so a layout missing any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.my_apply_qualification, "field 'my_apply_qualification'");
        target.my_apply_qualification = finder.castView(view, R.id.my_apply_qualification, "field 'my_apply_qualification'");
        view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
        target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
        view = finder.findRequiredView(source, R.id.add_ualification_iv, "field 'add_ualification_iv'");
        target.add_ualification_iv = finder.castView(view, R.id.add_ualification_iv, "field 'add_ualification_iv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.contract, "field 'contract'");
        target.contract = finder.castView(view, R.id.contract, "field 'contract'");
        // This description names both the field and the click method, since the same view backs
        // the contract_ll field and the onViewClick binding.
        view = finder.findRequiredView(source, R.id.contract_ll, "field 'contract_ll' and method 'onViewClick'");
        target.contract_ll = finder.castView(view, R.id.contract_ll, "field 'contract_ll'");
        // The row is kept on the unbinder so unbind can detach its listener through this
        // reference, independent of the target field it nulls.
        unbinder.contractLlView = view;
        // The debouncing listener filters rapid repeated clicks before calling onViewClick with
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QualificationFragment> implements Unbinder {
        private T target;

        View contractLlView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Subclasses can extend the protected unbind(T) to clear more fields; the target is
            // nulled only after it returns.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.banner = null;
            target.my_apply_qualification = null;
            target.pageIndicatorView = null;
            target.add_ualification_iv = null;
            target.recyclerView = null;
            target.contract = null;

            contractLlView.setOnClickListener(null);
            target.contract_ll = null;
        }
    }
}
