/*
 * Lets the user enter a remittance amount and submit it for verification. Each edit restarts an
 * 800 ms timer on the main-thread Handler; when it fires, detectionAll sets the button style and
 * the canCheck flag that onClick reads. Submitting calls checkCash with the trimmed amount and
 * branches on the result code. Code 0 opens MycompactActivity and clears the stored qualification
 * bean. Code 1011 reloads that bean from SharedPreferences and restarts enterprise qualification
 * with cooperation 2.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.mine.MycompactActivity;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;

/**
 * 打款认证
 */

public class RemitVerificationActivity extends HttpActivity {
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.submit_iv)
    TextView submit_iv;
    private Handler handler = new Handler();
    /**
     * Only detectionAll writes this flag, so a tap within 800 ms of the last keystroke sees the
     * state from the previous check, not the current text.
     */
    private boolean canCheck = false;
    /**
     * One shared instance, so afterTextChanged can cancel the pending run by identity before
     * posting again.
     */
    private Runnable delayRun = new Runnable() { // 声明一个runnable
        @Override
        public void run() {
            detectionAll();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remitverification;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("打款认证");
        money.addTextChangedListener(new TextChangedListener());
    }

    @OnClick({R.id.submit_iv})
    public void onClick(View view) {
        if (canCheck) {
            submitData();
        }
    }

    //提交数据
    private void submitData() {
        // Sends the trimmed text, while detectionAll tests the untrimmed text, so an entry of only
        // spaces enables the button and submits an empty string.
        HttpManager.getInstance().checkCash((money.getText().toString().trim()))
                .compose(this.<ResultBean>bindRecycler())
                .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                    @Override
                    public void onNext(ResultBean o) {
                        if (o.getCode() == 0) {
                            // The stored bean is removed only on success, because the 1011 branch
                            // below still needs it.
                            startActivity(new Intent(RemitVerificationActivity.this, MycompactActivity.class));
                            SharedPreferencesUtils.remove(RemitVerificationActivity.this, "qualificationtypebean");
                            finish();
                        } else if (o.getCode() == 1011) {
                            Gson gson = new Gson();
                            // Rebuilds the bean from the JSON string saved under
                            // "qualificationtypebean" and passes it as an extra, so qualification
                            // resumes with the earlier type.
                            QualificationTypeBean qualificationTypeBean = gson.fromJson(String.valueOf(SharedPreferencesUtils.get(RemitVerificationActivity.this, "qualificationtypebean", "")), QualificationTypeBean.class);
                            Intent intent = new Intent(RemitVerificationActivity.this, QualificationCertificationEnterpriseActivity.class);
                            intent.putExtra("QualificationTypeBean", qualificationTypeBean);
                            intent.putExtra("cooperation", 2);
                            startActivity(intent);
                            finish();
                            // This still runs after finish(), which only schedules the activity's
                            // destruction.
                            RemitVerificationActivity.this.showMsg("打款认证已过期，请重新认证");
                        } else {
                            RemitVerificationActivity.this.showMsg(o.getMsg());
                        }

                    }
                }, this, RemitVerificationActivity.this));
    }

    class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Removing and reposting restarts the timer on each keystroke. For example, typing "1"
            // and then "2" 300 ms later gives a single check 800 ms after the "2".
            if (delayRun != null) {
                //每次editText有变化的时候，则移除上次发出的延迟线程
                handler.removeCallbacks(delayRun);
            }
            //延迟800ms，如果不再输入字符，则执行该线程的run方法
            handler.postDelayed(delayRun, 800);
        }
    }

    private void detectionAll() {
        // A non-empty field gets the active background and allows submission. Clearing the field
        // reverts both.
        if (!money.getText().toString().equals("")) {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground);
            canCheck = true;
        } else {
            submit_iv.setBackgroundResource(R.drawable.shape_taskbottombackground_n);
            canCheck = false;
        }
    }
}
