/*
 * Reads versionName for the app's own package and shows it after a fixed label in the version
 * TextView.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends HttpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("关于我们");
        String version = "";
        // On NameNotFoundException, version stays the empty string. A null versionName is also
        // shown as nothing, so the label appears alone rather than with "null".
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version)).setText("当前版本 " + (version == null ? "" : version));
    }
}
