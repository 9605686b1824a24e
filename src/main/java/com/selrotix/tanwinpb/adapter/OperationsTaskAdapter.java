/*
 * Lists task-center records in item_operations_task rows, showing the owner name and phone joined
 * by a hyphen, plus the address. addData replaces the whole list and redraws every row. Taps on
 * the row and on its location view reach the listener as two separate callbacks, each with the row
 * position.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OperationsTaskAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Starts empty, so the adapter shows zero rows before addData; addData may set it to null,
     * which getItemCount also treats as zero.
     */
    private List<TaskCenterBean.ListBean> projectListBeans = new ArrayList<>();
    private OnTaskItemClickListener onTaskItemClickListener;

    public void setOnTaskItemClickListener(OnTaskItemClickListener onTaskItemClickListener){
        this.onTaskItemClickListener=onTaskItemClickListener;
    }
    public interface OnTaskItemClickListener {
        public void onItemClick(int position);

        public void onItemLocationClick(int position);
    }

    public void addData(List<TaskCenterBean.ListBean> projectListBeans) {
        this.projectListBeans = projectListBeans;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_operations_task);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        TaskCenterBean.ListBean bean = projectListBeans.get(position);
        // For example, owner "A" with phone "100" shows "A-100"; a null part is printed as "null".
        holder.setText(R.id.item_operations_task_name_tv, bean.getOwnerName() + "-" + bean.getOwnerPhone());
        holder.setText(R.id.item_operations_task_address_tv, bean.getAddress());

        // The row and its location button are wired; the listener is not null-checked, so it
        // must be set before a tap.
        holder.getView(R.id.item_operations_task_ll).setOnClickListener(view->{

            onTaskItemClickListener.onItemClick(position);
        });
        holder.setViewClick(R.id.item_operations_task_location_tv, view -> onTaskItemClickListener.onItemLocationClick(position));
    }

    @Override
    public int getItemCount() {
        return projectListBeans == null ? 0 : projectListBeans.size();
    }
}
