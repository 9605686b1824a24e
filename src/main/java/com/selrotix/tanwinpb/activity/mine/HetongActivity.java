/*
 * Lists contracts fetched from the server, lets the user pick one, and asks the server to email
 * the picked contract to an address typed into a dialog. initView starts the list request, and
 * each response rebuilds the rows in hetongList. Tapping a row's name opens LookContractActivity
 * with that entry's url. Tapping the row's image marks that row selected and stores its id in
 * selectedId. The send button reads selectedId, which stays empty until a row is picked, and opens
 * the email dialog; a successful send closes the activity. Both requests go through bindRecycler
 * and BaseSubscriber, with this activity passed twice.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.MycompactBean2;
import com.selrotix.tanwinpb.bean.ResultBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.view.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class HetongActivity extends HttpActivity {
    /**
     * Id of the chosen contract as text. The empty string means nothing is chosen yet, and the
     * send button checks for exactly that.
     */
    private String selectedId ="";
    @BindView(R.id.hetong_list)
    LinearLayout hetongList;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hetong;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("合同下载");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is blocked until a row image has been tapped, because selectedId changes
                // only in that handler.
                if ("".equals(selectedId) ){
                    showMsg("请选择下载合同");
                }else {
                    // A new dialog and a new inflated view are built on each press, so the email
                    // field starts empty every time.
                    final Dialog dialog = new Dialog(HetongActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                    View view1 = inflater.inflate(R.layout.dialog_editemail, null);
                    final EditText editText= (EditText) view1.findViewById(R.id.edit_email);
                    Button cancel = (Button) view1.findViewById(R.id.cancel);
                    Button sure = (Button) view1.findViewById(R.id.sure);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                        }
                    });
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both checks must pass: the text must be non-empty and
                            // AppUtil.isEmail must accept it. The text is read again for each
                            // check and for the request itself.
                            if (TextUtils.isEmpty(editText.getText().toString()) || !AppUtil.isEmail(editText.getText().toString())){
                                showMsg("请填写正确邮箱地址");
                            }else {
                                // Sends the selected id and the typed address. On success the
                                // activity finishes and then shows the reminder to check the
                                // mailbox.
                                HttpManager.getInstance().send(selectedId,editText.getText().toString())
                                        .compose(bindRecycler())
                                        .subscribe(new BaseSubscriber<ResultBean>(new HttpOnNextListener<ResultBean>() {
                                            @Override
                                            public void onNext(ResultBean o) {
                                                finish();
                                                showMsg("请在邮箱查收");
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Keeps the listener's default error handling;
                                                // nothing extra happens on failure.
                                                super.onError(e);
                                            }
                                        },HetongActivity.this,HetongActivity.this));
                            }
                        }
                    });
                    dialog.setContentView(view1);
                    dialog.show();
                }
            }
        });
        // Loads the contract list once, when the view is initialised.
        HttpManager.getInstance().getMycompact2()
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<MycompactBean2>(new HttpOnNextListener<MycompactBean2>() {
                    @Override
                    public void onNext(MycompactBean2 o) {
                        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                        // Holds one image per row, in the same order as the response list, so
                        // index i here matches entry i of o.getList().
                        final List<ImageView> imageViews =new ArrayList<>();
                        // Removes earlier rows first, so a repeated response replaces the list
                        // instead of appending to it.
                        hetongList.removeAllViews();
                        for (int i = 0; i < o.getList().size(); i++) {
                            View view = inflater.inflate(R.layout.item_hetong, null);
                            TextView textView = (TextView) view.findViewById(R.id.hetong_name);
                            textView.setText(o.getList().get(i).getName());
                            // Copies the loop index into a final local so the click handlers can
                            // capture the row each one belongs to.
                            final int finalI = i;
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getApplicationContext(),LookContractActivity.class)
                                            .putExtra("url",o.getList().get(finalI).getUrl()));
                                }
                            });
                            // The selection icon for this row; its click handler reads the shared
                            // imageViews list, which is complete once the loop has finished.
                            ImageView hetong_select= (ImageView) view.findViewById(R.id.hetong_select);
                            hetong_select.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Walks every row image. The tapped row gets the selected icon
                                    // and its id; every other row gets the unselected icon, so at
                                    // most one row looks selected. For example, tapping the third
                                    // of four rows selects index 2 and unselects indexes 0, 1 and
                                    // 3.
                                    for (int i = 0; i < imageViews.size(); i++) {
                                        if (finalI ==i){
                                            imageViews.get(i).setImageResource(R.mipmap.blue_lan_selected);
                                            // The numeric id becomes a string by concatenating an
                                            // empty string, which is what the send request takes.
                                            selectedId = o.getList().get(i).getId()+"";
                                        }else {
                                            imageViews.get(i).setImageResource(R.mipmap.blue_lan_noselect);
                                        }
                                    }
                                }
                            });
                            imageViews.add(hetong_select);
                            hetongList.addView(view);
                        }
                    }
                }, HetongActivity.this, HetongActivity.this));
    }
}
