/* Stand-in for Agora RTC (io.agora.rtc.video): binds a view, a render mode and a uid for the engine. Not the real SDK. */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /**
     * Public fields in the SDK.
     */
    private final View view;
    private final int renderMode;
    private final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
