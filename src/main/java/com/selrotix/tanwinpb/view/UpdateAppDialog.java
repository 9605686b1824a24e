package com.selrotix.tanwinpb.view;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;

/**
 * Tells the user a new version is out; "立即更新" downloads the package at the argument "url" into
 * the public download folder through the system's download manager.
 */
public class UpdateAppDialog extends DialogFragment {

    private Context context;

    public static UpdateAppDialog newInstance(Context context) {
        UpdateAppDialog dialog = new UpdateAppDialog();
        dialog.context = context.getApplicationContext();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_hint, container, false);
        ((TextView) rootView.findViewById(R.id.hint_text)).setText("发现新版本，是否立即更新？");
        ((TextView) rootView.findViewById(R.id.hint_cancel)).setText("以后再说");
        ((TextView) rootView.findViewById(R.id.hint_confirm)).setText("立即更新");
        rootView.findViewById(R.id.hint_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.hint_confirm).setOnClickListener(v -> {
            download(getArguments().getString("url"));
            dismiss();
        });
        return rootView;
    }

    private void download(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.showToast(context, "正在下载新版本");
    }
}
