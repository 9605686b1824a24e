/*
 * Lists partners by name and phone, each with a settings button that passes the row's position and
 * partner id to an OnClickCallBack. setData replaces the held list, while addDate appends a
 * further batch to it. Both redraw every row.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.DistributionPartnerBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class DistributionPartnerAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<DistributionPartnerBean.ListBean> list;
    private OnClickCallBack onClickCallBack;

    public DistributionPartnerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DistributionPartnerBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addDate(List<DistributionPartnerBean.ListBean> list) {
        // Appends into the list object given to setData, so setData must have run first with a
        // list that accepts additions. That same list, held by the caller, grows too.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_distributionpartner);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.name, list.get(position).getName());
        holder.setText(R.id.phone, list.get(position).getPhone());
        holder.setViewClick(R.id.setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback and the partner id are read at click time, while the position is
                // fixed at bind. Each setData or addDate redraws all rows, so the captured
                // positions are renewed after every change.
                onClickCallBack.onClick(position, list.get(position).getPartnerId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void onClick(int position, int partnerId);
    }

}
