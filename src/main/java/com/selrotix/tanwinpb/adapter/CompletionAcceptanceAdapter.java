/*
 * Shows one text row per task-center entry that reads "owner name-owner phone". For example, name
 * "Li" and phone "138" give "Li-138". The list is handed in whole through addData. The
 * RecyclerView then asks getItemCount for the size and onBindViewHolder for each row's text.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class CompletionAcceptanceAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<TaskCenterBean.ListBean> beans;

    /**
     * Replaces the held reference instead of appending to it, then redraws every row. Later
     * changes to the caller's list therefore show up on the next redraw.
     */
    public void addData(List<TaskCenterBean.ListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_completion_acceptance);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (beans != null) {
            TaskCenterBean.ListBean bean = beans.get(position);
            holder.setText(R.id.item_completion_acceptacnce_tv, bean.getOwnerName()+"-"+bean.getOwnerPhone());
        }
    }


    @Override
    public int getItemCount() {
        // A null list, as before the first addData, counts as zero rows.
        return beans == null ? 0 : beans.size();
    }
}
