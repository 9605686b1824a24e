/*
 * Lists the reject entries of an order on the shared item_credit_reject_list layout, with each
 * entry's reason in item_agree and its date in item_num. setData swaps in a new list and redraws.
 * Until then the adapter holds an empty list and draws nothing.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConstructionRejectListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    List<OrderDetailBean.ReasonVO> reviewList = new ArrayList<>();

    public void setData(List<OrderDetailBean.ReasonVO> reviewList) {
        this.reviewList = reviewList;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_credit_reject_list);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.setText(R.id.item_agree, reviewList.get(position).getReason());
        holder.setText(R.id.item_num, reviewList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData gives zero rows instead of failing on size().
        return reviewList == null ? 0 : reviewList.size();
    }
}
