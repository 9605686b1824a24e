/*
 * Binds five views of the video chat screen to the activity's fields by id, and clears them again
 * on unbind. bind looks up each id in the source through the Finder, casts the view to the field's
 * widget type and stores it. It then returns an InnerUnbinder that holds the target until unbind
 * is called.
 */
package com.selrotix.tanwinpb.activity.visa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selrotix.tanwinpb.R;

public class VideoChatViewActivity$$ViewBinder<T extends com.selrotix.tanwinpb.activity.visa.VideoChatViewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair looks the view up as required, so a layout missing one of these ids stops
        // binding with an error naming the field; the view is then cast to the declared widget
        // type.
        view = (View) finder.findRequiredView(source, R.id.toaudio, "field 'toaudio'");
        target.toaudio = (ImageView) finder.castView(view, R.id.toaudio, "field 'toaudio'");
        view = (View) finder.findRequiredView(source, R.id.line_togone, "field 'lineTogone'");
        target.lineTogone = (LinearLayout) finder.castView(view, R.id.line_togone, "field 'lineTogone'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.activity_video_chat_view, "field 'activityVideoChatView'");
        target.activityVideoChatView = (RelativeLayout) finder.castView(view, R.id.activity_video_chat_view, "field 'activityVideoChatView'");
        view = (View) finder.findRequiredView(source, R.id.lin_torefresh, "field 'linTorefresh'");
        target.linTorefresh = (LinearLayout) finder.castView(view, R.id.lin_torefresh, "field 'linTorefresh'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.selrotix.tanwinpb.activity.visa.VideoChatViewActivity> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: the target is dropped after the first call, so a second
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same five fields that bind set, so the activity no longer holds these views.
         */
        protected void unbind(T target) {
            target.toaudio = null;
            target.lineTogone = null;
            target.time = null;
            target.activityVideoChatView = null;
            target.linTorefresh = null;
        }
    }
}
