/*
 * The caller fills the rows with setData and appends further pages with addDate. Each bind writes
 * the five text fields and then builds the row's buttons in code from the bean's list of integer
 * codes, skipping any code ButtonTypeEnum cannot resolve. The listener field is read when a button
 * is tapped, not when it is bound, so a later setOnItemClickListener still reaches buttons already
 * on screen.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

/**
 * RecyclerView adapter for task list page C: each row shows the order's time, number, owner and
 * address, with one button per action code (named through ButtonTypeEnum); tapping a button tells
 * the listener the row and that code.
 */
public class TaskPageCAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<TaskListBean.ListBean> list;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public TaskPageCAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TaskListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDate(List<TaskListBean.ListBean> list) {
        // addAll works on the held list, so setData must have run first or list is null and this
        // throws; it also changes the very list the caller passed to setData.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_taskpage_c);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        final TaskListBean.ListBean bean = list.get(position);
        holder.setText(R.id.date, "订单时间：" + bean.getProjectDate());
        holder.setText(R.id.orderNo, "订单号：" + bean.getProjectNo());
        holder.setText(R.id.ownerName, bean.getOwnerName());
        holder.setText(R.id.ownerPhone, bean.getOwnerPhone());
        holder.setText(R.id.address, bean.getAddress());

        // The buttons are rebuilt on every bind, so a recycled row never keeps another row's.
        LinearLayout buttons = (LinearLayout) holder.getView(R.id.buttons);
        buttons.removeAllViews();
        List<Integer> types = bean.getButtons();
        // A null or empty code list hides the whole button strip and returns early, so the row
        // shows no empty gap.
        if (types == null || types.isEmpty()) {
            buttons.setVisibility(View.GONE);
            return;
        }
        buttons.setVisibility(View.VISIBLE);
        // If every code is unknown, the strip stays visible but holds no buttons.
        for (final Integer type : types) {
            // An unknown code yields null and is skipped, so a code without an enum entry simply
            // gets no button.
            ButtonTypeEnum buttonType = ButtonTypeEnum.ofType(type);
            if (buttonType == null) {
                continue;
            }
            TextView button = new TextView(context);
            button.setText(buttonType.getInfo());
            button.setTextSize(14);
            button.setTextColor(0xFF3164FF);
            button.setGravity(Gravity.CENTER);
            int padding = AppUtil.dip2px(context, 12);
            button.setPadding(padding, 0, padding, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, AppUtil.dip2px(context, 32));
            // Every button, the first included, gets the same left margin.
            params.leftMargin = AppUtil.dip2px(context, 12);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // bean and position are the values from this bind, and type is the raw
                        // integer code, so the listener receives the code rather than the enum.
                        mItemClickListener.onItemClick(bean, position, type);
                    }
                }
            });
            buttons.addView(button, params);
        }
    }

    @Override
    public int getItemCount() {
        // A null list before setData shows no rows.
        return list == null ? 0 : list.size();
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(TaskListBean.ListBean bean, int position, int buttonType);
    }

    //设置对外的点击的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }
}
