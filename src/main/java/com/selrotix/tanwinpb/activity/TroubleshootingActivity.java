/*
 * Screen for closing out a fault. The user picks a resolution type in a three-column grid adapter,
 * attaches photos from the picker, types remarks and taps upload. onViewClicked stores the type
 * and remark in fields, then asks the presenter to upload the photo paths. onImgNext takes an
 * image list and sends the check with those stored values, and onFinish closes the screen. paths
 * is shared by the picker, the adapter callbacks and the image viewer, so its order must match the
 * adapter's.
 */
package com.selrotix.tanwinpb.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpMvpActivity;
import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.TroubleshootingAdapter;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.presenter.TroubleshootingPresenter;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;
import com.selrotix.tanwinpb.vimpl.TroubleshootingV;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * Describe： 故障处理
 */
public class TroubleshootingActivity extends HttpMvpActivity<TroubleshootingV,TroubleshootingPresenter>implements TroubleshootingV,
        TroubleshootingAdapter.OnTroubleshootingListener {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.troubleshooting_rv)
    RecyclerView rv;
    @BindView(R.id.foot_troubleshooting_remarks_et)
    EditText remarksEt;

    private TaskCenterBean.ListBean bean;
    private TroubleshootingAdapter adapter;
    private GridLayoutManager manager;
    private TroubleshootingPresenter p;

    /**
     * Local paths of the chosen photos, in the order the adapter shows them; the whole list is
     * replaced after each picker result.
     */
    private ArrayList<String> paths = new ArrayList<>();

    /**
     * Copied from the form at upload time so that onImgNext, which runs later, sends what was
     * chosen then.
     */
    private String faultType = "";
    private String remark = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_troubleshooting;
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("故障处理");
        titleLayout.setActivity(this);

        // The task item comes from the "bean" extra; its id goes with the check as the
        // maintenance id.
        bean = (TaskCenterBean.ListBean) getIntent().getSerializableExtra("bean");

        adapter = new TroubleshootingAdapter(this);
        adapter.setOnTroubleshootingListener(this);
        manager = new GridLayoutManager(this, 3);
        setSpanCount(manager);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @Override
    public TroubleshootingPresenter initPresenter() {
        return p = new TroubleshootingPresenter();
    }

    //实现GridLayoutManager占据3份
    private void setSpanCount(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 fills all three spans and sits alone on the first row; later items
                // take one span each, so positions 1 to 3 share row two.
                return position == 0 ? 3 : 1;
            }
        });
    }

    @OnClick(R.id.troubleshooting_upload_tv)
    public void onViewClicked() {
        // An empty string means no resolution type is selected, which only shows a hint toast.
        String faultType = adapter.getIsSelete();
        if (!faultType.equals("")) {
            this.faultType = faultType;
            remark = remarksEt.getText().toString();
            // With no photos chosen, nothing is sent from here.
            if (paths.size() > 0) p.uploadFile(paths);
        } else {
            ToastUtils.showToast(this, "请先选择解决类型");
        }
    }

    @Override
    public void onAddClick() {
        // Request code 233 must match the check in onActivityResult; the current paths are passed
        // as preselected, so the picker returns the full new selection.
        PhotoPicker.builder()
                .setPhotoCount(Integer.MAX_VALUE)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .setSelected(paths)
                .start(this, 233);
    }

    @Override
    public void onItemDelete(int pos) {
        // Removes by the same index the adapter uses, keeping both lists aligned.
        paths.remove(pos);
        adapter.notiDelete(pos);
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // The viewer gets the whole path list plus the tapped index, with type 1.
        intent.putExtra("image_urls", paths);
        intent.putExtra("image_index", pos);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            paths.clear();
            paths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            adapter.addData(paths);
        }
    }

    @Override
    public void onImgNext(ArrayList<String> imgs) {
        // The images are sent as one JSON array string, so two entries a and b become ["a","b"].
        p.maintainCheck(String.valueOf(bean.getProjectId()), faultType, new Gson().toJson(imgs), remark);
    }

    @Override
    public void onFinish() {
        finish();
    }
}
