/*
 * Lists tasks for batch handling, each row with a select icon that a tap toggles. Selection is
 * kept in isSelects, a list of flags parallel to beans, where index i belongs to task i. addData
 * resets all flags to false, and setAllSelect sets them all at once. Callers read the choice
 * through getIsSelects and match indices against the list they passed in.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterBatchOperationAdapter extends RecyclerView.Adapter<TaskCenterBatchOperationAdapter.ItemHolder> {

    /**
     * The same list the caller passed to addData, with no copy made. It is null before the first
     * call.
     */
    private List<TaskCenterBean.ListBean> beans;
    /**
     * Always one flag per task after addData, and the icon and tap handler index it by row
     * position.
     */
    private List<Boolean> isSelects = new ArrayList<>();
    private Context context;
    private String type;

    public TaskCenterBatchOperationAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Calls beans.size(), so the list must not be null. Every row starts unselected and the whole
     * list is redrawn.
     */
    public void addData(List<TaskCenterBean.ListBean> beans) {
        this.beans = beans;
        isSelects.clear();
        for (int i = 0; i < beans.size(); i++) {
            isSelects.add(false);
        }

        notifyDataSetChanged();
    }

    //设置全选或全不选
    public void setAllSelect(boolean isSelect) {
        // Sets every flag to isSelect and then redraws once, rather than once per row.
        for (int i = 0; i < isSelects.size(); i++) {
            if (isSelect) {
                isSelects.set(i, true);
            } else {
                isSelects.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择数据
     */
    public List<Boolean> getIsSelects() {
        // Returns the live list, so later taps show up in it. Flag i refers to the i-th task given
        // to addData.
        return isSelects;
    }

    @Override
    public TaskCenterBatchOperationAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_center_builder, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskCenterBatchOperationAdapter.ItemHolder holder, final int position) {
        TaskCenterBean.ListBean bean = beans.get(position);
        holder.nameTv.setText(bean.getOwnerName() + "-" + bean.getOwnerPhone());
        holder.statusTv.setText(bean.getStatusName());
        holder.contentTv.setText(bean.getAddress());
        // The icon is chosen from the row's flag on every bind, so a reused holder shows the right
        // state.
        holder.selectIv.setImageResource(isSelects.get(position) ? R.mipmap.select_all_select : R.mipmap.select_all);
        // A tap on the row selects or unselects it.
        holder.itemView.setOnClickListener(v -> {
            // Flips only this row's flag and redraws only this row.
            isSelects.set(position, !isSelects.get(position));
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_center_assign_select_iv)
        ImageView selectIv;//选择图片
        @BindView(R.id.item_task_center_builder_name_tv)
        TextView nameTv;//名字
        @BindView(R.id.item_task_center_builder_content_tv)
        TextView contentTv;//内容
        @BindView(R.id.item_task_center_builder_rv)
        RecyclerView rv;//列表
        @BindView(R.id.item_task_center_builder_status_tv)
        TextView statusTv;//状态


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
