/*
 * Searches team members by keyword. The button beside the input toggles between starting a search
 * and clearing the results, with the mode tracked in isSearch. A successful, non-empty response
 * shows the RecyclerView and fills its PManagerAdapter. Any edit to the input puts the button back
 * into search mode, and tapping a row opens PersonDetailActivity with that row's id.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.PManagerAdapter;
import com.selrotix.tanwinpb.bean.PersonListBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.EditTextWithDel;

public class SearchPersonActivity extends HttpActivity {


    @BindView(R.id.back)
    RelativeLayout    back;
    @BindView(R.id.spl_edit_search)
    EditTextWithDel   splEditSearch;
    @BindView(R.id.spl_search)
    TextView          splSearch;
    @BindView(R.id.spl_list)
    RecyclerView      splList;
    PManagerAdapter   adapter;
    /**
     * True when the next button tap should search and false when it should clear the results. It
     * starts true, so the first tap searches.
     */
    boolean           isSearch = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_person;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        splSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In search mode with the text "abc", the request for "abc" is sent, then the flag
                // and label flip at once, before any response arrives. With an empty box the tap
                // does nothing and the mode stays as it was.
                if (isSearch) {
                    if (!TextUtils.isEmpty((splEditSearch.getText().toString()))) {
                        search(splEditSearch.getText().toString());
                        isSearch = false;
                        splSearch.setText("取消");
                    }
                } else {
                    // Clear mode empties the adapter, hides the list, then returns to search mode.
                    adapter.clearData();
                    splList.setVisibility(View.GONE);
                    isSearch = true;
                    splSearch.setText("搜索");
                }
            }
        });
        splEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit resets to search mode, even while results are shown. The old rows stay
                // on screen until a later successful search hands the adapter new data.
                isSearch = true;
                splSearch.setText("搜索");
            }
        });
        // Passed true here, unlike the false used for PersonManagerActivity's list.
        adapter = new PManagerAdapter(getApplicationContext(), true);
        splList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        splList.setAdapter(adapter);
        adapter.setOnClickCallBack(new PManagerAdapter.OnClickCallBack() {
            @Override
            public void onClick(String id) {
                startActivity(new Intent(getApplicationContext(), PersonDetailActivity.class).putExtra("id", id));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * keyword is final so the listener can hand it to setSearchstr along with the results.
     */
    public void search(final String keyword) {
        HttpManager.getInstance().personList(keyword)
                .compose(bindRecycler())
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<PersonListBean>() {
                    @Override
                    public void onNext(PersonListBean o) {
                        // A null or empty list only shows a message. The list keeps its visibility
                        // and contents, and isSearch stays false, so the button remains in clear
                        // mode.
                        if (o.getPersonnerlList() != null && o.getPersonnerlList().size() > 0) {
                            splList.setVisibility(View.VISIBLE);
                            adapter.setData(o.getPersonnerlList());
                            adapter.setSearchstr(keyword);
                        } else {
                            showMsg("无搜索结果");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the listener's default handling, and the button also stays
                        // in clear mode in that case.
                        super.onError(e);

                    }
                }, this, getApplicationContext()));
    }
}
