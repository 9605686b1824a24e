/*
 * Passes both troubleshooting calls straight to the shared HttpManager instance and returns its
 * Observable. The files value is sent as one string, so the caller must already have packed any
 * set of files into it.
 */
package com.selrotix.tanwinpb.mimpl.model;

import com.selrotix.tanwinpb.http.HttpManager;

import rx.Observable;

public class TroubleshootingModel implements TroubleshootingM {
    @Override
    public Observable maintainCheck(String maintainId, String faultType, String files, String remark) {
        return HttpManager.getInstance().maintainCheck(maintainId, faultType, files, remark);
    }

    @Override
    public Observable uploadFile(String URL) {
        return HttpManager.getInstance().uploadFile(URL);
    }
}
