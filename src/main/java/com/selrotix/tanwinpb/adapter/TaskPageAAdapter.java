/*
 * Shows task orders in a list, each row with order date, number, owner name, phone, address and a
 * row of one, two or three action buttons, chosen by how many button codes the order carries.
 * setData hands the adapter its list, and addDate appends more rows to that same list. Binding
 * labels each button from its code and tags it with the row index. onClick reads that tag back to
 * report the order, its index and the code behind the tapped button, while a tap on the row itself
 * reports the order with a copy of all its codes.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class  TaskPageAAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {
    private List<TaskListBean.ListBean> list;
    private Context context;
    private int position;


    public TaskPageAAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given, not copied, so later addDate calls and any outside changes to it
     * act on the same rows.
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


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_taskpage_a);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Records the last bound position. Each button carries its row index as its tag.
        this.position = position;
        final TaskListBean.ListBean bean = list.get(position);
        // An order with no codes is treated as an empty list, which hides all three button rows
        // and wires no button.
        final List<Integer> buttons = bean.getButtons() == null ? new ArrayList<Integer>() : bean.getButtons();
        holder.setText(R.id.date, "订单时间：" + bean.getProjectDate());
        holder.setText(R.id.orderNo, "订单号：" + bean.getProjectNo());
        holder.setText(R.id.ownerName, bean.getOwnerName());
        holder.setText(R.id.ownerPhone, bean.getOwnerPhone());
        holder.setText(R.id.address, bean.getAddress());
        // The number of button codes picks the row of one, two or three buttons.
        holder.setVisibility(R.id.type_one, buttons.size() == 1);
        holder.setVisibility(R.id.type_two, buttons.size() == 2);
        holder.setVisibility(R.id.type_three, buttons.size() == 3);
        int[][] rows = {{R.id.btn_1_1}, {R.id.btn_2_1, R.id.btn_2_2}, {R.id.btn_3_1, R.id.btn_3_2, R.id.btn_3_3}};
        // Four or more codes also leave every button row hidden. With codes [4, 7], for example,
        // size 2 picks rows[1], so btn_2_1 shows the label for 4 and btn_2_2 the label for 7. A
        // code unknown to ButtonTypeEnum gets an empty label.
        if (buttons.size() >= 1 && buttons.size() <= 3) {
            int[] ids = rows[buttons.size() - 1];
            for (int i = 0; i < ids.length; i++) {
                ButtonTypeEnum type = ButtonTypeEnum.ofType(buttons.get(i));
                holder.setText(ids[i], type == null ? "" : type.getInfo());
                holder.getView(ids[i]).setTag(position);
                holder.setViewClick(ids[i], this);
            }
        }
        // A tap on the row itself opens the order with all its button codes.
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onClick(bean, new ArrayList<>(buttons));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to a fixed index into the order's codes, matching the order in which
        // binding labelled them: the first button of any row maps to index 0, the second to 1 and
        // the third to 2.
        switch (view.getId()) {
            case R.id.btn_1_1:

                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(0));
                break;
            case R.id.btn_2_1:

                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(0));
                break;
            case R.id.btn_2_2:
                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(1));
                break;
            case R.id.btn_3_1:
                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(0));
                break;
            case R.id.btn_3_2:
                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(1));
                break;
            case R.id.btn_3_3:
                mItemClickListener.onItemClick(list.get((int) view.getTag()), (int) view.getTag(), list.get((int) view.getTag()).getButtons().get(2));
                break;
        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onItemClick(TaskListBean.ListBean infoBean, int position, int tag);
        void onClick(TaskListBean.ListBean infoBean, ArrayList<Integer> tag);

    }

    /**
     * Read at tap time, so it may be set after binding but must be set before the first button or
     * row tap.
     */
    private OnItemClickListener mItemClickListener;

    //设置对外的点击的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }
}
