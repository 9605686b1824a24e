/* Stand-in for AvatarStudio (com.wyp.avatarstudio): a camera/album/cancel chooser that hands the picked (and cropped) image's file path to a callback. Not the real library. */
package com.wyp.avatarstudio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AvatarStudio {

    /** Receives the path of the resulting JPEG file, on the main thread. */
    public interface CallBack {
        void callback(String uri);
    }

    /** The callback of the chooser that is running, handed over to AvatarStudioActivity. */
    static CallBack pending;

    private AvatarStudio() {
    }

    /** Delivers a result from AvatarStudioActivity once, then forgets the callback. */
    static void deliver(String path) {
        CallBack cb = pending;
        pending = null;
        if (cb != null && path != null) {
            cb.callback(path);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private int textColor = Color.BLACK;
        private boolean dim = true;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX;
        private int outputY;
        private String cameraText = "拍照";
        private String galleryText = "从相册中选取";
        private String cancelText = "取消";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder needCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder dimEnabled(boolean dim) {
            this.dim = dim;
            return this;
        }

        public Builder setAspect(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public Builder setOutput(int x, int y) {
            outputX = x;
            outputY = y;
            return this;
        }

        public Builder setText(String camera, String gallery, String cancel) {
            cameraText = camera;
            galleryText = gallery;
            cancelText = cancel;
            return this;
        }

        /** Shows the chooser at the bottom of the screen. */
        public void show(final CallBack callback) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = activity.getResources().getDisplayMetrics().density;
            int rowHeight = Math.round(52 * density);
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            list.addView(row(cameraText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    launch(AvatarStudioActivity.MODE_CAMERA, callback);
                }
            }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            LinearLayout.LayoutParams second = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            second.topMargin = Math.max(1, Math.round(density / 2));
            list.addView(row(galleryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    launch(AvatarStudioActivity.MODE_GALLERY, callback);
                }
            }), second);
            LinearLayout.LayoutParams last = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            last.topMargin = Math.round(8 * density);
            list.addView(row(cancelText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }), last);
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!dim) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            dialog.show();
        }

        private TextView row(String text, View.OnClickListener listener) {
            TextView t = new TextView(activity);
            t.setText(text);
            t.setTextColor(textColor);
            t.setTextSize(17);
            t.setGravity(Gravity.CENTER);
            t.setBackgroundColor(Color.WHITE);
            t.setOnClickListener(listener);
            return t;
        }

        private void launch(int mode, CallBack callback) {
            pending = callback;
            Intent intent = new Intent(activity, AvatarStudioActivity.class);
            intent.putExtra(AvatarStudioActivity.EXTRA_MODE, mode);
            intent.putExtra(AvatarStudioActivity.EXTRA_CROP, crop);
            intent.putExtra(AvatarStudioActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(AvatarStudioActivity.EXTRA_ASPECT_Y, aspectY);
            intent.putExtra(AvatarStudioActivity.EXTRA_OUTPUT_X, outputX);
            intent.putExtra(AvatarStudioActivity.EXTRA_OUTPUT_Y, outputY);
            activity.startActivity(intent);
        }
    }
}
