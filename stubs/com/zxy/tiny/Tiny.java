/* Stand-in for Tiny (com.zxy.tiny): compresses image files to JPEG files in the app's cache dir on a worker thread. Not the real library. */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entry point: {@code Tiny.getInstance().source(files).batchAsFile().withOptions(options)
 * .batchCompress(callback)}. Each source is decoded (scaled so its long side is at most
 * {@link #MAX_SIDE} px, turned upright from its EXIF orientation) and written as a JPEG of quality
 * {@link #QUALITY}. The callback runs on the main thread.
 */
public final class Tiny {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    private static final Tiny INSTANCE = new Tiny();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BatchFileSource source(File[] files) {
        return new BatchFileSource(files);
    }

    /** Options of a compression to files; this stand-in always uses its defaults. */
    public static class FileCompressOptions {
    }

    /** A batch of source files, not yet told its output kind. */
    public static final class BatchFileSource {
        private final File[] files;

        BatchFileSource(File[] files) {
            this.files = files == null ? new File[0] : files.clone();
        }

        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(files);
        }
    }

    /** A batch that compresses to files. */
    public static final class BatchFileCompressor {
        private final File[] files;

        BatchFileCompressor(File[] files) {
            this.files = files;
        }

        /**
         * In this stub the options are ignored, so every batch uses MAX_SIDE and QUALITY. The real
         * Tiny instead applies the quality and size settings given in FileCompressOptions.
         */
        public BatchFileCompressor withOptions(FileCompressOptions options) {
            return this;
        }

        public void batchCompress(final FileWithBitmapBatchCallback callback) {
            INSTANCE.worker.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap[] bitmaps = new Bitmap[files.length];
                    final String[] outs = new String[files.length];
                    boolean ok = true;
                    for (int i = 0; i < files.length; i++) {
                        File src = files[i];
                        outs[i] = src == null ? null : src.getAbsolutePath();
                        try {
                            Bitmap bitmap = decode(src);
                            File out = outputFile();
                            writeJpeg(bitmap, out);
                            bitmaps[i] = bitmap;
                            outs[i] = out.getAbsolutePath();
                        } catch (Exception | OutOfMemoryError e) {
                            ok = false;
                        }
                    }
                    final boolean success = ok;
                    INSTANCE.main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(success, bitmaps, outs);
                            }
                        }
                    });
                }
            });
        }
    }

    private static Bitmap decode(File src) throws IOException {
        if (src == null || !src.isFile()) {
            throw new IOException("no such file: " + src);
        }
        String path = src.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        Matrix matrix = new Matrix();
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            matrix.postScale(scale, scale);
        }
        int degrees = exifDegrees(path);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (turned != bitmap) {
            bitmap.recycle();
        }
        return turned;
    }

    private static int exifDegrees(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (o == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (o == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (o == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (Exception ignored) {
            // no EXIF: keep as decoded
        }
        return 0;
    }

    /** Android points java.io.tmpdir at the app's cache dir; outputs go to its "tiny" folder. */
    private static File outputFile() throws IOException {
        File dir = new File(System.getProperty("java.io.tmpdir", "/tmp"), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, "tiny-" + System.currentTimeMillis() + "-" + COUNTER.incrementAndGet() + ".jpg");
    }

    private static void writeJpeg(Bitmap bitmap, File out) throws IOException {
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("compress failed: " + out);
            }
        } finally {
            os.close();
        }
    }
}
