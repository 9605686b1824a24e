/*
 * Two inputs feed one check: the manual dialog's sure callback and the photo picker's result both
 * end in checkCode. checkCode picks the server call by type and, on a zero result code, returns
 * the code to the caller. Pictures are decoded on the device with ZXing before anything is sent.
 * The three extras are read once in initView and used by every later check.
 */
package com.selrotix.tanwinpb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.DialogZXingFragment;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;
import rx.Observable;

/**
 * 扫一扫: reads a device's code, typed in the manual-entry dialog (DialogZXingFragment) or decoded
 * from a picked picture of its QR/bar code, and has the server check it for the project. Extra "type" "1" checks it for installation
 * (ScanningDesActivity), "2" for delivery (DeliveryOverActivity, which also passes
 * "taskprojectid"). A code the server accepts goes back under "sn" with result code 500.
 */
public class ScanningActivity extends HttpActivity {

    /**
     * The result code the calling screens wait for.
     */
    public static final int RESULT_SCANNED = 500;

    /**
     * Only "2" selects the delivery call; any other value, null included, uses the installation
     * call.
     */
    private String type;
    private String projectId;
    /**
     * Sent only by the delivery call; null when the caller doesn't pass it.
     */
    private String taskprojectid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        projectId = getIntent().getStringExtra("projectId");
        taskprojectid = getIntent().getStringExtra("taskprojectid");
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("扫一扫");
        final DialogZXingFragment inputDialog = new DialogZXingFragment();
        inputDialog.setDialogAgainSureListener(new DialogZXingFragment.DialogZXingListener() {
            @Override
            public void sure(String num) {
                // Trimmed, so a code of only spaces counts as empty and gets the prompt instead of
                // a request; the dialog stays open for another try.
                String sn = num.trim();
                if (sn.equals("")) {
                    Toast.makeText(ScanningActivity.this, "请输入或扫描设备码", Toast.LENGTH_SHORT).show();
                } else {
                    inputDialog.dismiss();
                    checkCode(sn);
                }
            }

            @Override
            public void back() {
                inputDialog.dismiss();
            }
        });
        findViewById(R.id.tv_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdded keeps a quick double tap from showing the same fragment twice;
                // executePendingTransactions makes the show take effect at once, so the next tap
                // already sees isAdded as true.
                if (!inputDialog.isAdded()) {
                    inputDialog.show(getFragmentManager(), "input");
                    getFragmentManager().executePendingTransactions();
                }
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One picture from the gallery, with no camera, GIFs or preview; the result comes
                // back in onActivityResult under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(ScanningActivity.this, PhotoPicker.REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing result or another request code is ignored without a message.
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // Only the first path is decoded; a missing or empty list is handled like a picture
            // with no code.
            String sn = photos == null || photos.isEmpty() ? null : decode(photos.get(0));
            if (sn == null) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            } else {
                checkCode(sn);
            }
        }
    }

    /**
     * @return the text of the QR or bar code in the picture, or null when there is none
     */
    private String decode(String path) {
        // Null when the file can't be decoded as an image.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row: an 1000×800 picture needs 800,000 ints, all held in
        // memory at once.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns the luminance into black and white for MultiFormatReader;
            // NotFoundException means no code was found.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void checkCode(final String sn) {
        HttpManager manager = HttpManager.getInstance();
        // Raw Observable because the call is chosen at run time; the argument order differs,
        // projectId first for delivery and sn first for installation.
        Observable observable = "2".equals(type)
                ? manager.storageDeviceScanCode(projectId, sn, taskprojectid)
                : manager.storageDeviceScanotherCode(sn, projectId);
        observable.compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Any code other than 0 shows the server's msg and leaves the screen open
                        // for another try.
                        if (resultBean.getCode() == 0) {
                            setResult(RESULT_SCANNED, new Intent().putExtra("sn", sn));
                            finish();
                        } else {
                            Toast.makeText(ScanningActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }
}
