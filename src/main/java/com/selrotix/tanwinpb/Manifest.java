/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.selrotix.tanwinpb;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.selrotix.tanwinpb.permission.JPUSH_MESSAGE";
    }
}
