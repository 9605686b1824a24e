/*
 * Reads the design file's address from the arguments and shows either that address with a download
 * button or a no-file note. Tapping download dismisses the dialog first and then starts the
 * download, which works from the captured application context. DownLoadManager writes the file,
 * and a toast reports the result. The context comes from newInstance or, when the system has
 * recreated the fragment without it, from the activity in onCreateView.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.http.DownLoadManager;
import com.selrotix.tanwinpb.http.HttpManager;

import java.io.File;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 下载设计稿: shows the design file's address (the "url" argument) and, on "下载", saves the file
 * into the app's download folder and tells where it went. Without an address it says there is no
 * design file and offers no download.
 */
public class DownLoadDesignsDialog extends DialogFragment {

    private Context context;

    public static DownLoadDesignsDialog newInstance(Context context) {
        DownLoadDesignsDialog dialog = new DownLoadDesignsDialog();
        dialog.context = context.getApplicationContext();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_downloaddesigns, container, false);
        // Only the instance made by newInstance has context set; a fragment recreated by the
        // system arrives here with null and falls back to the activity's application context.
        if (context == null) {
            context = getActivity().getApplicationContext();
        }
        Bundle bundle = getArguments();
        final String url = bundle == null ? null : bundle.getString("url");
        TextView urlText = (TextView) rootView.findViewById(R.id.design_url);
        TextView download = (TextView) rootView.findViewById(R.id.download);
        // TextUtils.isEmpty covers both a missing key (null) and an empty string, so either case
        // hides the button.
        if (TextUtils.isEmpty(url)) {
            urlText.setText("暂无设计稿");
            download.setVisibility(View.GONE);
        } else {
            urlText.setText(url);
            download.setVisibility(View.VISIBLE);
        }
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before the download starts; download then uses only the
                // captured application context, not the fragment's views.
                dismiss();
                download(url);
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Downloads on the IO thread and writes the file there; only the toast comes back to the main
     * thread. Uses the application context, so it finishes even after the dialog is gone.
     */
    @SuppressWarnings("unchecked")
    private void download(String url) {
        final Context appContext = context;
        ToastUtils.showToast(appContext, "开始下载设计稿");
        Observable<ResponseBody> file = HttpManager.getInstance().downloadFile(url);
        // map turns the response body into the saved File; onNext treats a null result as a failed
        // save.
        file.map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        return DownLoadManager.writeResponseBodyToDisk(appContext, body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs when the request or the write step throws; after the toast the
                        // error itself is dropped.
                        ToastUtils.showToast(appContext, "设计稿下载失败");
                    }

                    @Override
                    public void onNext(File file) {
                        // A null File from the write step arrives here, not in onError, so it is
                        // reported as a save failure rather than a download failure.
                        if (file == null) {
                            ToastUtils.showToast(appContext, "设计稿保存失败");
                        } else {
                            ToastUtils.showToast(appContext, "设计稿已保存到" + file.getPath());
                        }
                    }
                });
    }
}
