/* Stand-in for PhotoPicker (me.iwf.photopicker): builder that starts PhotoPickerActivity for a result holding the chosen paths. Not the real library. */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public final class PhotoPicker {

    public static final int REQUEST_CODE = 233;
    /** Result extra: ArrayList&lt;String&gt; of the chosen image file paths. */
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static final class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean showGif;
        private ArrayList<String> selected;

        public PhotoPickerBuilder setPhotoCount(int count) {
            photoCount = Math.max(1, count);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean show) {
            showCamera = show;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean show) {
            showGif = show;
            return this;
        }

        /** This picker has no full-screen preview, so there is nothing for the flag to switch. */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> paths) {
            selected = paths == null ? null : new ArrayList<>(paths);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            if (selected != null) {
                intent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
