/*
 * HintDialog builds the view and calls answer; the overrides here give fixed words, so the
 * "message" argument is not shown. Only confirm acts: it reads "url" from the arguments and queues
 * the download.
 */
package com.selrotix.tanwinpb.view;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.selrotix.core.utils.ToastUtils;
import com.selrotix.tanwinpb.R;

/**
 * Tells the user a new version is out; "立即更新" downloads the package at the argument "url" into
 * the public download folder through the system's download manager.
 */
public class UpdateAppDialog extends HintDialog {

    private Context context;

    public static UpdateAppDialog newInstance(Context context) {
        UpdateAppDialog dialog = new UpdateAppDialog();
        // The application context keeps the activity from being held by the dialog.
        dialog.context = context.getApplicationContext();
        return dialog;
    }

    @Override
    protected String message() {
        return "发现新版本，是否立即更新？";
    }

    @Override
    protected String cancelText() {
        return "以后再说";
    }

    @Override
    protected String confirmText() {
        return "立即更新";
    }

    @Override
    protected void answer(boolean confirmed) {
        if (confirmed) {
            download(getArguments().getString("url"));
        }
    }

    private void download(String url) {
        if (context == null) {
            // Covers an instance whose context field is null, as one not built through
            // newInstance.
            context = getActivity().getApplicationContext();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        // The notification stays through the download and after it ends.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved file takes the URL's last path segment: a URL ending in /pkg/app.apk saves as
        // app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        ToastUtils.showToast(context, "正在下载新版本");
    }
}
