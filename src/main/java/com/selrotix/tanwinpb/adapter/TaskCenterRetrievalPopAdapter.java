/*
 * Backs a popup list of task statuses for filtering, with one entry chosen at a time. datas and
 * isSelect are parallel, so entry i's highlight is isSelect[i]. addData marks the first entry as
 * chosen. A tap moves the choice to the tapped entry and reports its status name and status code
 * through OnPopItemClickListener.
 */
package com.selrotix.tanwinpb.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterRetrievalPopAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Starts empty rather than null, and addData replaces it with the caller's list.
     */
    private List<TaskCenterBean.ListBean> datas = new ArrayList<>();
    /**
     * One highlight flag per entry, read by position in onBindViewHolder.
     */
    private List<Boolean> isSelect = new ArrayList<>();

    private OnPopItemClickListener onPopItemClickListener;

    //设置回调
    public void setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
    }

    public void addData(List<TaskCenterBean.ListBean> datas) {
        this.datas = datas;
        // The first entry starts chosen. For example, three entries give the flags true, false,
        // false.
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                isSelect.add(true);
            } else {
                isSelect.add(false);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_retrieval_pop);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        holder.setText(R.id.item_retrieval_pop_tv, datas.get(position).getStatusName());
        // The chosen entry is drawn in one text color and the rest in another.
        holder.setTextColor(R.id.item_retrieval_pop_tv, Color.parseColor(isSelect.get(position) ? "#3164ff" : "#333333"));
        // The tapped entry becomes the selected one and its name and status go to the page.
        holder.setItemClick(v -> {
            for (int i = 0; i < isSelect.size(); i++) {
                // Exactly one flag ends up true, the tapped one, so the choice stays single.
                isSelect.set(i, i == position);
            }
            // The whole list is redrawn because the entry that was chosen before could be at any
            // position.
            notifyDataSetChanged();
            // Passes the status name and the status code. The listener must be set before any tap.
            onPopItemClickListener.onPopItemClick(datas.get(position).getStatusName(), datas.get(position).getStatus());
        });
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    //定义接口，用来向主页面传值
    public interface OnPopItemClickListener {
        /**
         * The first argument receives the status name and the second the status code.
         */
        void onPopItemClick(String testId, String loanType);
    }

}
