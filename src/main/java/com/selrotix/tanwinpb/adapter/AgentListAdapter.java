/*
 * Lists AgentListBean entries, each showing its info text and one of two button groups chosen by
 * its status. Taps on consent or repulse are forwarded to an OnClickCallBack together with the
 * entry's invite id. setData replaces the list and addDate appends to it, so setData must run
 * first to give addDate a list to extend.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.AgentListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class AgentListAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;
    private List<AgentListBean.ListBean> list;
    private OnClickCallBack onClickCallBack;

    public AgentListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AgentListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list object already held, which is the same list the caller passed to
     * setData. All rows are redrawn, not only the new range.
     */
    public void addDate(List<AgentListBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_agentlist);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.content, list.get(position).getInfo());
        // Status 0 shows button_group_1 and status 1 shows button_group_2. Any other value sets
        // neither group here.
        if (list.get(position).getStatus() == 0) {
            holder.setVisibility(R.id.button_group_1, true);
            holder.setVisibility(R.id.button_group_2, false);
        } else if (list.get(position).getStatus() == 1) {
            holder.setVisibility(R.id.button_group_1, false);
            holder.setVisibility(R.id.button_group_2, true);
        }
        holder.setViewClick(R.id.consent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends true for consent and false for repulse. The invite id is read from the
                // list at tap time, using the position bound to this row.
                onClickCallBack.onClick(position, true, list.get(position).getInviteId());
            }
        });
        holder.setViewClick(R.id.repulse, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallBack.onClick(position, false, list.get(position).getInviteId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickCallBack {
        void onClick(int position, boolean isAgree, int inviteId);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
