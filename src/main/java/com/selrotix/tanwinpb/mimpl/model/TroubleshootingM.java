/*
 * Declares a fault-check submission and a file upload, each returning an untyped Observable.
 */
package com.selrotix.tanwinpb.mimpl.model;

import rx.Observable;

public interface TroubleshootingM {
    Observable maintainCheck(String maintainId, String faultType, String files, String remark);

    Observable uploadFile(String url);
}
