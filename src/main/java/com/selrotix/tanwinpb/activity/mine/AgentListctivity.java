/*
 * Shows a paged list from getAgentList with pull-to-refresh and automatic load-more, and lets the
 * user accept or decline an invite through inviteReply with status 1 or 2. The field name holds
 * the current binding's name, taken from the latest list response or accepted invite. While name
 * is non-empty, accepting another invite opens a dialog instead, and its button calls
 * relationRelease, which clears name. pageNo is shared by the refresh listener and msgList's error
 * path. The first load comes from an autoRefresh posted during initView.
 */
package com.selrotix.tanwinpb.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selrotix.core.base.HttpActivity;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.tanwinpb.Base.subscribers.BaseSubscriber;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.AgentListAdapter;
import com.selrotix.tanwinpb.bean.AgentListBean;
import com.selrotix.tanwinpb.bean.InviteReplyBean;
import com.selrotix.tanwinpb.http.HttpManager;
import com.selrotix.tanwinpb.view.TitleLayout;
import com.selrotix.tanwinpb.view.UnboundHintDialog;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.ClassicFooter;
import me.dkzwm.widget.srl.extra.header.ClassicHeader;

public class AgentListctivity extends HttpActivity {

    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AgentListAdapter adapter;
    /**
     * Starts at 1. A refresh resets it to 1 and a load-more adds one before the request.
     */
    private int pageNo = 1;
    @BindView(R.id.ptr_frame)
    SmoothRefreshLayout ptr_frame;
    /**
     * A null or empty value means no current binding, so accepting sends status 1 straight away.
     */
    private String name;
    private UnboundHintDialog unboundHintDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agentlist;
    }

    @Override
    protected void initView() {
        titleLayout.setActivity(this);
        titleLayout.setTitle("代理商");
        adapter = new AgentListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The dialog is built once and reused for both the release prompt and the confirmation.
        unboundHintDialog();
        adapter.setOnClickCallBack(new AgentListAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position, boolean state, int inviteId) {
                // A true state with a name already set sends nothing. The user must first release
                // the existing relation through the dialog.
                if (state) {
                    if (name == null || name.equals("")) {
                        replay(inviteId, 1);
                    } else {
                        showHintMessage(name);
                    }
                } else {
                    replay(inviteId, 2);
                }
            }
        });
        setPtrFrameAttribute();
    }

    private void replay(final int inviteId, final int status) {
        HttpManager.getInstance().inviteReply(inviteId, status).compose(bindRecycler())
                .subscribe(new BaseSubscriber<InviteReplyBean>(new HttpOnNextListener<InviteReplyBean>() {
                    @Override
                    public void onNext(InviteReplyBean o) {
                        // After an accept, the returned name is stored, so a further accept goes
                        // to the dialog. Both outcomes reload the list from page 1 through
                        // autoRefresh.
                        if (status == 1) {
                            showMsg("您已加入" + o.getName());
                            ptr_frame.autoRefresh();
                            name = o.getName();
                        } else {
                            showMsg("您已解除绑定关系");
                            ptr_frame.autoRefresh();
                        }
                    }
                }, this, this));
    }

    private void setPtrFrameAttribute() {
        //创建头部和底部显示视图
        ClassicHeader classicHeader = new ClassicHeader<>(ptr_frame.getContext());
        ptr_frame.setHeaderView(classicHeader);
        ClassicFooter classicFooter = new ClassicFooter<>(ptr_frame.getContext());
        ptr_frame.setFooterView(classicFooter);
        //上拉过底部时的阻尼
        ptr_frame.setResistanceOfFooter(2);
        ptr_frame.setResistanceOfFooter(2);
        //下拉触发刷新或者上拉触发加载时的高度与头部和底部的高度的比值
        ptr_frame.setRatioToRefresh(1.4f);
        //控制刷新完成时头部和底部的关闭时间
        ptr_frame.setDurationToCloseHeader(800);
        ptr_frame.setDurationToCloseFooter(500);
        //控制回弹时间
        ptr_frame.setDurationOfBackToKeepHeader(800);
        ptr_frame.setDurationOfBackToKeepFooter(500);
        //是否启用自动加载更多
        ptr_frame.setEnableAutoLoadMore(true);
        //是否禁用加载更多
        ptr_frame.setDisableLoadMore(false);
        //设置当列表内容不满一屏时是否禁用加载更多
        ptr_frame.setDisableLoadMoreWhenContentNotFull(true);

        // Posting runs autoRefresh after initView returns, once the header, footer and refresh
        // listener below are all set.
        ptr_frame.post(new Runnable() {
            @Override
            public void run() {
                ptr_frame.autoRefresh();
            }
        });

        ptr_frame.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // A refresh resets to page 1; load-more moves on to the next page. The counter
                // goes up before the request and back down if the request fails.
                if (isRefresh) {
                    pageNo = 1;
                    ptr_frame.setEnableNoMoreData(false);
                } else {
                    pageNo++;
                }
                msgList(pageNo, isRefresh);
            }
        });
    }

    /**
     * This parameter shadows the field, so the error path adjusts the field explicitly through
     * AgentListctivity.this.
     */
    private void msgList(int pageNo, final boolean isRefresh) {
        HttpManager.getInstance().getAgentList(pageNo).compose(bindRecycler())
                .subscribe(new BaseSubscriber<AgentListBean>(new HttpOnNextListener<AgentListBean>() {
                    @Override
                    public void onNext(AgentListBean o) {
                        // name is overwritten by every response, including load-more pages.
                        name = o.getName();
                        if (isRefresh) {
                            adapter.setData(o.getList());
                            ptr_frame.refreshComplete();
                        } else {
                            // An empty load-more page turns on no-more-data. pageNo keeps its
                            // raised value until the next refresh resets it to 1 and turns the
                            // flag off.
                            if (o.getList().size() == 0) {
                                ptr_frame.setEnableNoMoreData(true);
                                ptr_frame.refreshComplete();
                            } else {
                                adapter.addDate(o.getList());
                                ptr_frame.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isRefresh) {
                            // Example: pageNo is 2, a load-more raises it to 3, and the request
                            // fails. pageNo goes back to 2, so the next attempt asks for page 3
                            // again.
                            AgentListctivity.this.pageNo--;
                        }
                        // refreshComplete runs on every path so the header or footer closes even
                        // after a failure.
                        ptr_frame.refreshComplete();
                    }
                }, null, this));
    }

    private void unboundHintDialog() {
        unboundHintDialog = UnboundHintDialog.newInstance();
    }

    private void showHintMessage(String message) {

        // The isAdded check stops the same fragment from being shown twice. Arguments are set only
        // while it is detached.
        if (!unboundHintDialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            unboundHintDialog.setArguments(bundle);
            unboundHintDialog.show(getSupportFragmentManager(), "");
        }
        // The listener is replaced on every call, so the last caller decides what the button does.
        unboundHintDialog.setShowHintDialogListener(new UnboundHintDialog.ShowHintDialogListener() {
            @Override
            public void onClick() {
                // The release request is sent 450 ms after the button is tapped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relationRelease();
                    }
                }, 450);
            }
        });
    }

    private void relationRelease() {
        HttpManager.getInstance().relationRelease().compose(bindRecycler())
                .subscribe(new BaseSubscriber<InviteReplyBean>(new HttpOnNextListener<InviteReplyBean>() {
                    @Override
                    public void onNext(InviteReplyBean o) {
                        // Clearing name lets the next accept send status 1 directly.
                        name = "";
                        // The same dialog is reused for the confirmation message; there its button
                        // only closes it.
                        showHintMessage("您已解除绑定关系");
                        // This must follow showHintMessage, which has just installed the release
                        // listener. In the reverse order, tapping the confirmation would send
                        // another release.
                        unboundHintDialog.setShowHintDialogListener(new UnboundHintDialog.ShowHintDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        });
                    }
                }, null, this));

    }
}
