/*
 * Collects photos and a note for a flight check and submits them for the project id passed in the
 * launching intent. The photos list is the shared state. The picker starts from its current
 * selection, a picker result replaces it, and the adapter's delete callback removes entries from
 * it. The confirm view is enabled only while the note is non-empty and at least one photo is
 * chosen, and this is rechecked after text edits, picker results and deletions. Confirming runs
 * ImageUtil.compressBitmap, then upLoadFile (Tiny batch compression, then the file upload), then
 * inspectorInspection with the returned URLs. On code 0 that last step posts RefreshData and
 * closes the screen.
 */
package com.selrotix.tanwinpb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.PhotosSelectRvAdapter;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.ImageUtil;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

public class FlightCheckActivity extends HttpActivity implements TextWatcher {
    /**
     * These fields are filled by the view binder, which assigns them directly, so they cannot be
     * private.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.edt_note)
    EditText edtNote;
    private PhotosSelectRvAdapter rvAdapter;
    /**
     * Holds the chosen photo paths. A picker result replaces this object entirely, so code should
     * not keep a reference to an older list.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Holds the uploaded URLs of the latest submit; cleared before each batch is added.
     */
    private List<String> subfiles = new ArrayList<>();

    int count = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_check;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("飞行检查");
        rvAdapter = new PhotosSelectRvAdapter();
        // The grid uses three columns with its own scrolling turned off, so every chosen photo is
        // laid out in place.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);
        edtNote.addTextChangedListener(this);
        // Confirm starts disabled because the note is empty and no photo is chosen yet.
        tvSure.setEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {
        @Override
        public void addPhotos() {
            // A count of Integer.MAX_VALUE sets no practical cap. Passing photos as the selection
            // means the picker returns the full new set, not just the additions.
            PhotoPicker.builder()
                    .setPhotoCount(Integer.MAX_VALUE)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .setSelected(photos)
                    .start(FlightCheckActivity.this, PhotoPicker.REQUEST_CODE);
        }
    };

    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {
            // position indexes photos, and the adapter gets the same list plus the removed
            // position. afterTextChanged reruns the enable check; its argument is never read, so
            // null is fine.
            photos.remove(position);
            rvAdapter.setPhotos(photos, position);
            afterTextChanged(null);
        }
    };

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // Resets count to zero before each new submission starts.
                count = 0;
                // The list that compressBitmap returns for the chosen paths is what upLoadFile
                // compresses with Tiny and uploads.
                upLoadFile(ImageUtil.compressBitmap(photos));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different request leaves photos and the confirm state unchanged.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                for (String photo : photos
                ) {
                }
                rvAdapter.setPhotos(photos);
                // This repeats the rule in afterTextChanged, because a picker result does not
                // trigger the text watcher.
                if (!edtNote.getText().toString().equals("") && photos.size() > 0) {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.corens_100_green);
                } else {
                    tvSure.setBackgroundResource(R.drawable.cornes_100_gary);
                    tvSure.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, note "abc" with two photos enables confirm. Clearing the note disables it
        // again, even though the photos remain.
        if (!edtNote.getText().toString().equals("") && photos.size() > 0) {
            tvSure.setEnabled(true);
            tvSure.setBackgroundResource(R.drawable.corens_100_green);
        } else {
            tvSure.setBackgroundResource(R.drawable.cornes_100_gary);
            tvSure.setEnabled(false);
        }
    }

    /**
     * 提交飞行检查
     */
    private void inspectorInspection(String projectId
            , String remark, List<String> subfiles) {
        // Both response branches show the server's message. Only code 0 posts RefreshData to
        // EventBus subscribers and closes this screen through AppManager.
        HttpManager.getInstance().inspectorInspection(projectId, remark, subfiles)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getCode() == 0) {
                            Toast.makeText(FlightCheckActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(FlightCheckActivity.class);
                        } else {
                            Toast.makeText(FlightCheckActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, this, this));
    }

    /**
     * 图片上传函数
     */
    private void upLoadFile(List<String> mPicList) {
        // pd is inherited from HttpActivity. It is shown for the compression step and dismissed at
        // the start of the compression callback, before any upload begins.
        pd = CustomProgressDialog.createDialog(this);
        pd.show();
        File file = null;
        // The array has one File per path in list order, so an empty selection gives an empty
        // array.
        File[] files = new File[mPicList.size()];
        for (int i = 0; i < mPicList.size(); i++) {
            file = new File(mPicList.get(i));
            files[i] = file;
        }
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // batchCompress reports back once for the whole batch, with a success flag and the
        // compressed output paths.
        Tiny.getInstance().source(files).batchAsFile().withOptions(options).batchCompress(new FileWithBitmapBatchCallback() {
            private ArrayList<String> data;

            @Override
            public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                // A failed compression uploads nothing.
                pd.dismiss();
                // A null outfile also stops here. The dialog is already dismissed by this point,
                // so the confirm view can be used again.
                if (!isSuccess || outfile == null) {
                    return;
                }
                HttpManager.getInstance().uploadFiles(outfile)
                        .compose(FlightCheckActivity.this.<UploadFilesBean>bindRecycler())
                        .subscribe(new BaseSubscriber<UploadFilesBean>(new HttpOnNextListener<UploadFilesBean>() {
                            @Override
                            public void onNext(UploadFilesBean map) {
                                subfiles.clear();
                                // URLs are copied in the order the server lists them. For example,
                                // two uploaded files give a two-entry subfiles list that is sent
                                // with the note.
                                for (int i = 0; i < map.getList().size(); i++) {
                                    subfiles.add(map.getList().get(i).getUrl());
                                }

                                // projectId is read from the launching intent at submit time, and
                                // the note is read as it stands at that moment.
                                inspectorInspection(getIntent().getStringExtra("projectId"), edtNote.getText().toString(), subfiles);
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An upload failure also dismisses the dialog, after the base
                                // subscriber has handled the error.
                                pd.dismiss();
                            }
                        }, FlightCheckActivity.this, FlightCheckActivity.this));
            }
        });

    }
}
