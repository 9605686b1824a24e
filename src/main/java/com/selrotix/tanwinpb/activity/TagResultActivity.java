/*
 * Records a pass or fail result for one acceptance check on a project, chosen by the "tag" extra:
 * "标记并网结果" selects the grid-connection requests, and any other value selects the build-completion
 * requests. initView loads the earlier results of that check into the lower list. Choosing pass
 * enables submit at once. Choosing fail shows layoutLook and disables submit until the note has
 * text and at least one photo is picked. A fail submission first compresses and uploads the
 * photos, then posts the returned URLs; a post with code 0 broadcasts RefreshData and finishes
 * this activity.
 */
package com.selrotix.tanwinpb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selrotix.tanwinpb.adapter.TagResultsRvAdapter;
import com.selrotix.tanwinpb.bean.ProjectOngridAcceptanceListBean;
import com.selrotix.tanwinpb.bean.RefreshData;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFilesBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;
import com.selrotix.tanwinpb.utils.ImageUtil;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * 标记并网结果
 */
public class TagResultActivity extends HttpActivity implements TextWatcher {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_tag_result)
    TextView tvTagResult;
    @BindView(R.id.img_pass)
    ImageView imgPass;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.img_un_pass)
    ImageView imgUnPass;
    @BindView(R.id.tv_un_pass)
    TextView tvUnPass;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_look)
    LinearLayout layoutLook;
    @BindView(R.id.recycler_views)
    RecyclerView recyclerViews;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Taken from the "projectId" extra; sent with the list request and with a pass submission.
     */
    private String projectId;
    private TagResultsRvAdapter tagResultsRvAdapter;
    /**
     * Local paths of the picked photos. The picker result replaces the whole list, a delete
     * shrinks it, and its size is part of the submit check.
     */
    private ArrayList<String> photos = new ArrayList<>();
    private PhotosSelectRvAdapter rvAdapter;
    /**
     * URLs returned by the upload request; emptied and refilled on each upload, so a second
     * submit in the same screen sends only the latest URLs.
     */
    private List<String> subfiles = new ArrayList<>();
    int count = 0;
    /**
     * "1" for pass and "0" for fail. Only the two choice images set it, and submit branches on it.
     */
    String isPass;
    private String tag;

    /**
     * Both extras are read before anything uses them: tag is the screen title and also the switch
     * between the grid-connection and build-completion requests. Both lists get custom layout
     * managers with scrolling switched off.
     */
    @Override
    protected void initView() {
        projectId = getIntent().getStringExtra("projectId");
        tag = getIntent().getStringExtra("tag");
        // Hidden at first; only choosing fail makes it visible.
        layoutLook.setVisibility(View.GONE);
        titleLayout.setActivity(this);
        titleLayout.setTitle(tag);

        rvAdapter = new PhotosSelectRvAdapter();
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setScrollEnabled(false);//禁止滑动
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);

        // The activity is the note's TextWatcher, so every edit re-runs the submit check in
        // afterTextChanged.
        edtNote.addTextChangedListener(this);
        tagResultsRvAdapter = new TagResultsRvAdapter();
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerViews.setLayoutManager(customLinearLayoutManager);
        recyclerViews.setAdapter(tagResultsRvAdapter);
        // For example, tag "标记并网结果" loads the grid-connection results; any other tag loads the
        // build-completion results.
        if (tag.equals("标记并网结果")) {
            projectOngridAcceptanceList(projectId);
        } else {
            projectBuildCompleteAcceptanceList(projectId);
        }
        recyclerViews.setNestedScrollingEnabled(false);

    }

    @OnClick({R.id.img_pass, R.id.img_un_pass, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Pass needs no note or photos, so submit is enabled here directly and the note area
            // is hidden.
            case R.id.img_pass:
                isPass = "1";
                imgPass.setImageResource(R.mipmap.img_pass);
                imgUnPass.setImageResource(R.mipmap.closes);
                tvPass.setTextColor(Color.parseColor("#2FC651"));
                tvUnPass.setTextColor(Color.parseColor("#000000"));
                tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                tvSubmit.setEnabled(true);
                layoutLook.setVisibility(View.GONE);
                break;
            case R.id.img_un_pass:
                // Fail disables submit here. afterTextChanged, a picker result or a photo delete
                // re-enables it once the note has text and a photo is picked.
                isPass = "0";
                imgPass.setImageResource(R.mipmap.passssss);
                imgUnPass.setImageResource(R.mipmap.red_close);
                tvPass.setTextColor(Color.parseColor("#000000"));
                tvUnPass.setTextColor(Color.parseColor("#F92A2A"));
                tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary_100);
                tvSubmit.setEnabled(false);
                layoutLook.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                count = 0;

                // Fail goes through upLoadFile, which submits only after the upload returns. Pass
                // submits now with subfiles, which is empty unless an earlier upload on this
                // screen has filled it.
                if (isPass.equals("0")) {
                    upLoadFile(ImageUtil.compressBitmap(photos));
                } else {
                    if (tag.equals("标记并网结果")) {
                        projectOngridAcceptance(projectId, isPass, edtNote.getText().toString(), subfiles);
                    } else {
                        projectBuildCompleteAcceptance(projectId, isPass, edtNote.getText().toString(), subfiles);
                    }
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_result;
    }

    /**
     * Opens the picker with no count limit and the current selection pre-checked. Request code 233
     * has to match the check in onActivityResult.
     */
    PhotosSelectRvAdapter.AddPhotosListener addPhotosListener = new PhotosSelectRvAdapter.AddPhotosListener() {
        @Override
        public void addPhotos() {
            PhotoPicker.builder()
                    .setPhotoCount(Integer.MAX_VALUE)
                    .setShowCamera(true)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .setSelected(photos)
                    .start(TagResultActivity.this, 233);
        }
    };

    PhotosSelectRvAdapter.DeletePhotosListener deletePhotosListener = new PhotosSelectRvAdapter.DeletePhotosListener() {
        @Override
        public void deletePhotos(int position) {
            // Removes by adapter position, so the adapter's order must match photos.
            // afterTextChanged is called with null because it reads edtNote directly and never
            // uses its argument.
            photos.remove(position);
            rvAdapter.setPhotos(photos, position);
            afterTextChanged(null);
        }
    };

    //返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled, so a cancelled pick leaves photos unchanged. The
        // returned list replaces photos entirely, then the same note-and-photo check as
        // afterTextChanged decides the submit state.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (!edtNote.getText().toString().equals("") && photos.size() > 0) {
                    tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary_100);
                    tvSubmit.setEnabled(false);
                }
                rvAdapter.setPhotos(photos);
            }

        }
    }

    /**
     * 提交并网验收结果
     */
    private void projectOngridAcceptance(String projectId, String isPass, String reason, List<String> files) {
        // Posts the chosen result, the note and the file URLs. If the response code is 0, it shows
        // the message, posts RefreshData on the default EventBus and finishes this activity. Any
        // other code only shows the message and leaves the screen open for another try.
        HttpManager.getInstance().projectOngridAcceptance(projectId, isPass, reason, files)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(TagResultActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(TagResultActivity.class);
                        } else {
                            Toast.makeText(TagResultActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));

    }

    /**
     * 提交竣工结果
     */
    private void projectBuildCompleteAcceptance(String projectId, String isPass, String reason, List<String> files) {
        // Handles the response exactly as projectOngridAcceptance does, but sends the result to
        // the build-completion request.
        HttpManager.getInstance().projectBuildCompleteAcceptance(projectId, isPass, reason, files)
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 0) {
                            Toast.makeText(TagResultActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshData());
                            AppManager.finishActivity(TagResultActivity.class);
                        } else {
                            Toast.makeText(TagResultActivity.this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this, this));
    }


    /**
     * 并网验收结果
     */
    private void projectOngridAcceptanceList(String projectId) {
        // Replaces the results adapter's entries with the list from the grid-connection response.
        HttpManager.getInstance().projectOngridAcceptanceList(projectId)
                .compose(this.<ProjectOngridAcceptanceListBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectOngridAcceptanceListBean>() {
                    @Override
                    public void onNext(ProjectOngridAcceptanceListBean projectOngridAcceptanceListBean) {
                        tagResultsRvAdapter.setListEntities(projectOngridAcceptanceListBean.getList());
                    }
                }, this, this));
    }

    /**
     * 竣工验收结果
     */
    private void projectBuildCompleteAcceptanceList(String projectId) {
        // Uses the same response type and adapter as the grid-connection list; only the request
        // differs.
        HttpManager.getInstance().projectBuildCompleteAcceptanceList(projectId)
                .compose(this.<ProjectOngridAcceptanceListBean>bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ProjectOngridAcceptanceListBean>() {
                    @Override
                    public void onNext(ProjectOngridAcceptanceListBean projectOngridAcceptanceListBean) {
                        tagResultsRvAdapter.setListEntities(projectOngridAcceptanceListBean.getList());
                    }
                }, this, this));
    }

    /**
     * Left empty on purpose: only afterTextChanged is needed, but TextWatcher requires all three
     * methods.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Enables submit only when the note has text and photos is not empty. For example, a note of
     * "ok" with zero photos leaves submit grey and disabled, and adding one photo turns it green
     * and enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!edtNote.getText().toString().equals("") && photos.size() > 0) {
            tvSubmit.setBackgroundResource(R.drawable.corens_100_green);
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.cornes_100_gary_100);
            tvSubmit.setEnabled(false);
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFile(List<String> mPicList) {

        // This dialog covers only the compression step; the callback dismisses it before the
        // upload request starts.
        pd = CustomProgressDialog.createDialog(this);
        pd.show();
        /**
         * 上传文件
         */
        File[] files = new File[mPicList.size()];
        // Wraps each local path in a File, in list order, as the compression source.
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            files[i] = file;
        }

        // Default compression options; the batch compresses every file and reports them in one
        // callback.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(files).batchAsFile().withOptions(options)
                .batchCompress(new FileWithBitmapBatchCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap[] bitmaps, String[] outfile) {
                        // The dialog is dismissed before the result is checked, so it also closes
                        // on failure. A failed compression returns silently: nothing is submitted
                        // and submit stays enabled for another try.
                        pd.dismiss();
                        if (!isSuccess || outfile == null) {
                            return;
                        }
                        // The compressed output paths are uploaded, not the original photos.
                        HttpManager.getInstance().uploadFiles(outfile)
                                .compose(bindRecycler())
                                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFilesBean>() {
                                    @Override
                                    public void onNext(UploadFilesBean uploadFilesBean) {
                                        // The list is emptied, then every returned URL is appended
                                        // in server order before the result is submitted.
                                        subfiles.clear();
                                        for (int i = 0; i < uploadFilesBean.getList().size(); i++) {
                                            subfiles.add(uploadFilesBean.getList().get(i).getUrl());
                                        }
                                        // Reads projectId from the intent again; it is the same
                                        // extra that initView stored in the field.
                                        if (tag.equals("标记并网结果")) {
                                            projectOngridAcceptance(getIntent().getStringExtra("projectId"), isPass, edtNote.getText().toString(), subfiles);
                                        } else {
                                            projectBuildCompleteAcceptance(getIntent().getStringExtra("projectId"), isPass, edtNote.getText().toString(), subfiles);
                                        }
                                    }
                                }, TagResultActivity.this, TagResultActivity.this));
                    }
                });
    }
}
