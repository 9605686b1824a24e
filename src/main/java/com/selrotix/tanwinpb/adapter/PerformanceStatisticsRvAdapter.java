/*
 * Shows each string of a list unchanged as one row's text; the caller builds every line and sets
 * the list, which redraws all rows.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

/**
 * 业绩统计 ranking rows from the fourth member on, each a ready-made line of text such as
 * "4.  张三  并网3户,  12.5kw".
 */
public class PerformanceStatisticsRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<String> dateList;

    /**
     * The list is taken by reference, so later changes to it appear only after another set call or
     * a notify call.
     */
    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_performance_statistics);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        holder.setText(R.id.tv_item_result, dateList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setDateList, shows no rows instead of failing.
        return dateList == null ? 0 : dateList.size();
    }
}
