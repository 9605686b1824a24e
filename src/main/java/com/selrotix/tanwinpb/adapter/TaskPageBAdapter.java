/*
 * Lists task orders with the same date, number, owner and address fields, plus a selection mark
 * that shows only while select mode is on. Each row's view is tagged with its index, and the
 * adapter itself handles row taps. In select mode a tap flips the order's check flag, and every
 * tap reports the index, the order and a copy of its button codes to the registered listener.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskPageBAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener{
    private List<TaskListBean.ListBean> list;
    private Context context;
    private boolean show=false;
    private int position;

    public TaskPageBAdapter(Context context) {
        this.context = context;
    }

    /**
     * Held by reference; addDate appends into this same list, so setData must come first.
     */
    public void setData(List<TaskListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDate(List<TaskListBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     *设置显示标记并刷新
     */
    public void showImageButton(boolean show) {
        this.show = show;
        notifyDataSetChanged();
    }


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_taskpage_b);
    }
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        this.position = position;
        list.get(position).getButtons();
        TaskListBean.ListBean bean = list.get(position);
        holder.setText(R.id.date, "订单时间：" + bean.getProjectDate());
        holder.setText(R.id.orderNo, "订单号：" + bean.getProjectNo());
        holder.setText(R.id.ownerName, bean.getOwnerName());
        holder.setText(R.id.ownerPhone, bean.getOwnerPhone());
        holder.setText(R.id.address, bean.getAddress());
        // The selection mark shows while the page is choosing orders.
        holder.setVisibility(R.id.select, show);
        // The image follows the order's check flag on every bind, so a reused row never keeps a
        // previous order's mark.
        holder.setImage(R.id.select, bean.isCheck() ? R.mipmap.select_all_select : R.mipmap.select_all);
        holder.getItemView().setTag(position);
        holder.setItemClick(this);
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View view) {
        // The row's tag holds its index; the listener gets the row and a copy of its button codes.
        int row = (int) view.getTag();
        // Outside select mode the check flag is left untouched and the tap only reports the row.
        if (show) {
            list.get(row).setCheck(!list.get(row).isCheck());
        }
        List<Integer> buttons = list.get(row).getButtons();
        mItemClickListener.onItemClick(row, list.get(row), buttons == null ? new ArrayList<Integer>() : new ArrayList<>(buttons));
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, TaskListBean.ListBean infoBean,ArrayList<Integer> tag);

    }

    /**
     * Read on each tap and must be set before the first one.
     */
    private TaskPageBAdapter.OnItemClickListener mItemClickListener;
    //设置对外的点击的方法
    public void setOnItemClickListener(TaskPageBAdapter.OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }
}
