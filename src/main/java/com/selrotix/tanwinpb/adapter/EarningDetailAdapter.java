/*
 * Shows settlement entries in a RecyclerView, one row per entry with its order name, settled
 * amount, order number and settle time. setData replaces the backing list and addDate appends to
 * it, so setData must be called first with a mutable list.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EarningDetailBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class EarningDetailAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<EarningDetailBean.ListBean> list;

    public EarningDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<EarningDetailBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the same list object passed to setData, so it needs setData to have run with a
     * non-null, modifiable list, and the caller's list grows as well.
     */
    public void addDate(List<EarningDetailBean.ListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_earningdetail);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setText(R.id.name, list.get(position).getOrderName());
        holder.setText(R.id.money, list.get(position).getSettlePrice());
        holder.setText(R.id.id, list.get(position).getOrderNo());
        holder.setText(R.id.date, list.get(position).getSettleTime());
    }

    @Override
    public int getItemCount() {
        // An unset list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }
}
