/*
 * Lists agent companies by name, showing a check mark on each entry whose isCheck flag is set, and
 * reports row taps by position to a ClickListener. The check state lives in the beans, so a
 * changed flag shows only after the rows are rebound, for example through setData. A null list
 * gives no rows.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ConditionAgentListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class ScreenListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ConditionAgentListBean.ListBean> data;

    public void setData(List<ConditionAgentListBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_right_sideslip_child_layout);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.brand_list_Tv, data.get(position).getAgentCompanyName());
        if (data.get(position).isCheck()) {
            holder.setVisibility(R.id.select_brand_cb, true);
        } else {
            holder.setVisibility(R.id.select_brand_cb, false);
        }
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads clickListener when tapped, not when bound, so
                // setOnClickListener must have run before any tap, and a listener replaced later
                // still applies without a rebind.
                clickListener.click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private ClickListener clickListener;

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void click(int position);
    }
}
