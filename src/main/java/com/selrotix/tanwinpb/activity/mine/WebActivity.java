package com.selrotix.tanwinpb.activity.mine;

import com.selrotix.tanwinpb.activity.home.BannerInfoActivity;

/**
 * Shows the web page named by the extra "url": the same screen as BannerInfoActivity, which the
 * callers open.
 */
public class WebActivity extends BannerInfoActivity {
}
