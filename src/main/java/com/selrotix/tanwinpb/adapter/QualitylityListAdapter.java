/*
 * Lists builder entries by name and phone in plain rows, with no click handling; setData replaces
 * the list and redraws everything.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.OrderDetailBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QualitylityListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Starts out empty, so the list shows no rows before setData is called. Passing null to
     * setData also gives a count of zero.
     */
    List<OrderDetailBean.BuilderList> reviewList  = new ArrayList<>();

    public void setData(List<OrderDetailBean.BuilderList> reviewList) {
        this.reviewList  = reviewList ;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_qualitylity_list);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // Each row shows only the entry's name and phone.
        holder.setText(R.id.partnerName,reviewList.get(position).getName());
        holder.setText(R.id.phone,reviewList.get(position).getPhone());

    }

    @Override
    public int getItemCount() {
        return reviewList == null ? 0 : reviewList.size();
    }

   }
