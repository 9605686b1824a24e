/*
 * Connects the views of a TagResultActivity layout to its fields and its click handler, and later
 * undoes that. bind looks up each view by resource id and casts it into the matching field. For
 * the pass, not-pass and submit views it also installs a click listener that forwards to
 * onViewClicked, and it records those three views in the returned unbinder. unbind clears every
 * field, detaches the three listeners and may run only once per bind.
 */
package com.selrotix.tanwinpb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

public class TagResultActivity$$ViewBinder<T extends TagResultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored in it as soon as
        // it is found; unbind later uses those stored references to detach the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source, so binding stops at the first
        // missing view; the string names the field, and the method where there is one, for that
        // failure message.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.tv_tag_result, "field 'tvTagResult'");
        target.tvTagResult = finder.castView(view, R.id.tv_tag_result, "field 'tvTagResult'");
        view = finder.findRequiredView(source, R.id.img_pass, "field 'imgPass' and method 'onViewClicked'");
        target.imgPass = finder.castView(view, R.id.img_pass, "field 'imgPass'");
        unbinder.imgPassView = view;
        // All three clickable views forward to the same target.onViewClicked, which tells them
        // apart by view id; the debouncing base class is what invokes doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
        target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
        view = finder.findRequiredView(source, R.id.img_un_pass, "field 'imgUnPass' and method 'onViewClicked'");
        target.imgUnPass = finder.castView(view, R.id.img_un_pass, "field 'imgUnPass'");
        unbinder.imgUnPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_un_pass, "field 'tvUnPass'");
        target.tvUnPass = finder.castView(view, R.id.tv_un_pass, "field 'tvUnPass'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view = finder.findRequiredView(source, R.id.edt_note, "field 'edtNote'");
        target.edtNote = finder.castView(view, R.id.edt_note, "field 'edtNote'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.layout_look, "field 'layoutLook'");
        target.layoutLook = finder.castView(view, R.id.layout_look, "field 'layoutLook'");
        view = finder.findRequiredView(source, R.id.recycler_views, "field 'recyclerViews'");
        target.recyclerViews = finder.castView(view, R.id.recycler_views, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that has
     * more bindings to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the target and the three clickable views, so their listeners can still be removed
     * after the target's fields are set to null.
     */
    protected static class InnerUnbinder<T extends TagResultActivity> implements Unbinder {
        View imgPassView;

        View imgUnPassView;

        View tvSubmitView;

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is set to null after the first unbind, so a
            // second call throws instead of working on an already cleared activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.titleLayout = null;
            target.tvTagResult = null;
            // Listeners are removed through the views stored here rather than through the target
            // fields, because this method sets those fields to null.
            imgPassView.setOnClickListener(null);
            target.imgPass = null;
            target.tvPass = null;
            imgUnPassView.setOnClickListener(null);
            target.imgUnPass = null;
            target.tvUnPass = null;
            target.text1 = null;
            target.edtNote = null;
            target.recyclerView = null;
            target.layoutLook = null;
            target.recyclerViews = null;
            tvSubmitView.setOnClickListener(null);
            target.tvSubmit = null;
        }
    }
}
