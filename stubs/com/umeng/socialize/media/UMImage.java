/* Stand-in for Umeng share (com.umeng.socialize.media): an image given by URL; it is only kept. Not the real SDK. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
