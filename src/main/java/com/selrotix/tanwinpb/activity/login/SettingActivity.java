/*
 * A settings screen with two click handlers: one opens ChangePsActivity on top of this screen, the
 * other signs out by clearing state first and starting LoginActivity last.
 */
package com.selrotix.tanwinpb.activity.login;

import android.content.Intent;
import android.view.View;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.utils.AppManager;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 设置: change the password, or sign out, which forgets the signed-in user and closes every screen
 * behind the sign-in screen.
 */
public class SettingActivity extends HttpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setActivity(this);
        titleLayout.setTitle("设置");
        findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ChangePsActivity.class));
            }
        });
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. Stored user info is cleared and HttpManager.setNull runs
                // before AppManager finishes the tracked activities. LoginActivity is then started
                // from this activity, which was among those being finished.
                AppUtil.clearUserInfo(SettingActivity.this);
                HttpManager.setNull();
                AppManager.finishAllActivity();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
            }
        });
    }
}
