package com.selrotix.tanwinpb.vimpl;

import com.selrotix.core.base.HttpView;

import java.util.ArrayList;

/**
 * Troubleshooting page, as its presenter drives it.
 */
public interface TroubleshootingV extends HttpView {

    /**
     * Gets the images as an ArrayList of strings.
     */
    void onImgNext(ArrayList<String> imgs);

    void onFinish();
}
