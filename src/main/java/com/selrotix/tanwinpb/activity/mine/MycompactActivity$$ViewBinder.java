/*
 * Binds three required views from the contract screen's layout into fields of MycompactActivity
 * and clears them again on unbind. bind looks up each id with findRequiredView, casts the view to
 * the field's type with castView, and stores it on the target. It then returns an unbinder that
 * holds the target until its single unbind call.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class MycompactActivity$$ViewBinder<T extends MycompactActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so the same target reference is captured
        // whatever the lookups do.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // The description string names the field and is used in ButterKnife's error message when
        // the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
        target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MycompactActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind nulls target after the first call, so a second call throws instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the three fields that bind set; a subclass can override this to clear
         * more.
         */
        protected void unbind(T target) {
            target.titleLayout = null;
            target.recyclerView = null;
            target.no_data = null;
        }
    }
}
