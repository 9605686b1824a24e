/* Stand-in for Umeng share (com.umeng.socialize): keeps what it is given; with no share service here, open() reports an error to the listener, never a success. Not the real SDK. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.DeviceConfig;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
        if (activity != null && DeviceConfig.context == null) {
            DeviceConfig.context = activity.getApplicationContext();
        }
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list != null ? list.clone() : new SHARE_MEDIA[0];
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    /** There is no share board or platform client here, so the share fails, reported on the main thread. */
    public void open() {
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, new UnsupportedOperationException(
                        "No share service in this build (Umeng share is a stand-in)"));
            }
        });
    }
}
