/*
 * Lists credit review entries on the item_credit_reject_list layout, with each remark in
 * item_agree and its date in item_num. setData replaces the held list, logs its size under the
 * "ssss" tag and redraws. Until then the empty initial list draws nothing.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.EchoCreditBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CreditRejectListAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    List<EchoCreditBean.ReviewListBean> reviewList = new ArrayList<>();

    public void setData(List<EchoCreditBean.ReviewListBean> reviewList) {
        this.reviewList = reviewList;
        // Reading the size for the log means setData must be given a non-null list.
        Log.d("ssss", "" + reviewList.size());
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_credit_reject_list);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.setText(R.id.item_agree, reviewList.get(position).getRemark());
        holder.setText(R.id.item_num, reviewList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return reviewList == null ? 0 : reviewList.size();
    }
}
