package com.selrotix.tanwinpb.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;

/**
 * Loads pictures from a URL or a file path into image views through Glide: plain, or cut to a
 * circle for avatars. The shared instance loads for the context last given to initGlide.
 */
public class ImageLoader {

    private static ImageLoader instance;

    /**
     * Held weakly, so the shared instance does not keep a closed screen alive.
     */
    private WeakReference<Context> context;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Sets the screen the next loads belong to, so they stop with it.
     */
    public ImageLoader initGlide(Context context) {
        this.context = new WeakReference<>(context);
        return this;
    }

    /**
     * Shows the picture at url in imageView; the view keeps what it shows when the load fails.
     */
    public void loadImage(String url, ImageView imageView) {
        Context c = context != null ? context.get() : null;
        Glide.with(c != null ? c : imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows the picture at url cut to a circle, as for a head image.
     */
    public static void loadCircleImage(Context context, String url, final ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }
}
