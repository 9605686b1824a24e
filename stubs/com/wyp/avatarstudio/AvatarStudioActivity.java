/* Stand-in for AvatarStudio (com.wyp.avatarstudio): the helper screen that runs the camera or album, centre-crops and scales the image, and hands its file path back. Not the real library. */
package com.wyp.avatarstudio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Has no view of its own: it starts ACTION_IMAGE_CAPTURE (the camera's returned picture) or
 * ACTION_GET_CONTENT (image/*), turns the image upright, centre-crops it to the aspect and scales it
 * to the output size when cropping is asked for, writes a JPEG to the cache dir and finishes.
 */
public class AvatarStudioActivity extends Activity {

    static final String EXTRA_MODE = "mode";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    static final String EXTRA_OUTPUT_X = "outputX";
    static final String EXTRA_OUTPUT_Y = "outputY";
    static final int MODE_CAMERA = 1;
    static final int MODE_GALLERY = 2;

    private static final int CODE_PICK = 1;
    private static final int CODE_CAMERA_PERMISSION = 2;
    private static final int MAX_SIDE = 1920;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            start();
        }
    }

    private void start() {
        boolean camera = getIntent().getIntExtra(EXTRA_MODE, MODE_GALLERY) == MODE_CAMERA;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, CODE_PICK);
        } catch (SecurityException e) {
            if (camera && Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, CODE_CAMERA_PERMISSION);
            } else {
                fail("无法打开");
            }
        } catch (ActivityNotFoundException e) {
            fail(camera ? "没有可用的相机" : "没有可用的相册");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == CODE_CAMERA_PERMISSION) {
            if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                start();
            } else {
                fail("没有相机权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            AvatarStudio.pending = null;
            finish();
            return;
        }
        try {
            Bitmap bitmap;
            if (data.getData() != null) {
                bitmap = decode(data.getData());
            } else {
                Bundle extras = data.getExtras();
                bitmap = extras == null ? null : (Bitmap) extras.get("data");
            }
            if (bitmap == null) {
                throw new IOException("no image");
            }
            Intent in = getIntent();
            if (in.getBooleanExtra(EXTRA_CROP, false)) {
                bitmap = crop(bitmap, in.getIntExtra(EXTRA_ASPECT_X, 1), in.getIntExtra(EXTRA_ASPECT_Y, 1),
                        in.getIntExtra(EXTRA_OUTPUT_X, 0), in.getIntExtra(EXTRA_OUTPUT_Y, 0));
            }
            File out = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            finish();
            AvatarStudio.deliver(out.getAbsolutePath());
        } catch (Exception | OutOfMemoryError e) {
            fail("图片读取失败");
        }
    }

    private void fail(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        AvatarStudio.pending = null;
        finish();
    }

    /** Decodes a content/file uri at most MAX_SIDE px on its long side, turned upright. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream is = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(is, null, o);
        } finally {
            is.close();
        }
        int longSide = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (longSide > MAX_SIDE * o.inSampleSize) {
            o.inSampleSize *= 2;
        }
        Bitmap bitmap;
        is = getContentResolver().openInputStream(uri);
        try {
            bitmap = BitmapFactory.decodeStream(is, null, o);
        } finally {
            is.close();
        }
        int degrees = bitmap == null ? 0 : degrees(uri);
        if (degrees == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private int degrees(Uri uri) {
        if (Build.VERSION.SDK_INT < 24) {
            return 0;
        }
        try {
            InputStream is = getContentResolver().openInputStream(uri);
            try {
                int o = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                if (o == ExifInterface.ORIENTATION_ROTATE_90) return 90;
                if (o == ExifInterface.ORIENTATION_ROTATE_180) return 180;
                if (o == ExifInterface.ORIENTATION_ROTATE_270) return 270;
            } finally {
                is.close();
            }
        } catch (Exception ignored) {
            // no EXIF: keep as decoded
        }
        return 0;
    }

    /** The centred largest aspectX:aspectY part of the bitmap, scaled to outX x outY when given. */
    private static Bitmap crop(Bitmap src, int aspectX, int aspectY, int outX, int outY) {
        int w = src.getWidth();
        int h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                w = (int) ((long) h * aspectX / aspectY);
            } else {
                h = (int) ((long) w * aspectY / aspectX);
            }
        }
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2,
                Math.max(1, w), Math.max(1, h));
        if (outX > 0 && outY > 0) {
            return Bitmap.createScaledBitmap(part, outX, outY, true);
        }
        return part;
    }
}
