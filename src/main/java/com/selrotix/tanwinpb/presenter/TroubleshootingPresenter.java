package com.selrotix.tanwinpb.presenter;

import android.content.Context;

import com.selrotix.core.base.BasePresenter;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.bean.UploadFileBean;
import com.selrotix.tanwinpb.mimpl.model.TroubleshootingModel;
import com.selrotix.tanwinpb.vimpl.TroubleshootingV;

import java.util.ArrayList;

/**
 * 故障排查
 */
public class TroubleshootingPresenter extends BasePresenter<TroubleshootingV> {
    private TroubleshootingModel m;

    /**
     * Index of the next path to upload. It is reset, and img replaced, at the start of each
     * uploadFile call, so a second call starts from the first path with no earlier URLs.
     */
    private int count = 0;
    private Context context;

    private ArrayList<String> img = new ArrayList<>();

    public TroubleshootingPresenter() {
        m = new TroubleshootingModel();
    }

    public TroubleshootingPresenter(Context context) {
        m = new TroubleshootingModel();
        this.context = context;
    }

    /**
     * 提交故障排查
     * @param maintainId
     * @param faultType
     * @param files
     * @param remark
     */
    public void maintainCheck(String maintainId, String faultType, String files, String remark) {
        m.maintainCheck(maintainId, faultType, files, remark)
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            v.onFinish();
                        }
                        // The server message is shown for both success and failure.
                        v.showMsg(o.getMsg());
                    }
                }, v, context));
    }


    /**
     * 上传图片，逐张上传，全部完成后回调
     *
     * @param paths
     */
    public void uploadFile(ArrayList<String> paths) {
        count = 0;
        img = new ArrayList<>();
        uploadNext(paths);
    }

    private void uploadNext(ArrayList<String> paths) {
        // Uploads one file at a time; each success starts the next. An empty list throws here.
        m.uploadFile(paths.get(count))
                .compose(v.bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<UploadFileBean>() {
                    @Override
                    public void onNext(UploadFileBean o) {
                        img.add(o.getUrl());
                        count++;
                        // Example: with 3 paths, the third success makes count 3 and passes all
                        // three URLs to the view. If any upload fails, the chain stops and
                        // onImgNext is never called.
                        if (count < paths.size()) {
                            uploadNext(paths);
                        } else {
                            v.onImgNext(img);
                        }

                    }
                }, v, context));
    }
}
