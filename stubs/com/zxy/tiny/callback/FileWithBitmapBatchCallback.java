/* Stand-in for Tiny (com.zxy.tiny.callback): the result callback of a batch compression to files. Not the real library. */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/** Called once on the main thread when a whole batch is done. */
public interface FileWithBitmapBatchCallback {

    /**
     * @param isSuccess true when every source was compressed
     * @param bitmaps   the compressed bitmaps, one per source (null where a source failed)
     * @param outfile   the output JPEG paths, one per source (the source's own path where it failed)
     */
    void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile);
}
