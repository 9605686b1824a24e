/*
 * Lists reason entries by their info text and passes a tapped row's bean to the registered
 * ClickListener. The data and the listener are set through separate calls. The listener has to be
 * set before any row is tapped, because the click handler calls it directly.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectDetailsBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class ProgectDetailsReasondapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ProjectDetailsBean.ReasonListBean> data;
    private ClickListener clickListener;

    public ProgectDetailsReasondapter() {

    }

    public void setData(List<ProjectDetailsBean.ReasonListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_progectdetailsreason);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        // Each bean's getInfo text is the only content shown for its row.
        holder.setText(R.id.reason_info, data.get(position).getInfo());

        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time, but the bean is read from the current data
                // list when the click happens.
                clickListener.click(data.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Receives the whole reason bean, not its position, so the host does not have to index back
     * into its own list.
     */
    public interface ClickListener {
        void click(ProjectDetailsBean.ReasonListBean msg);
    }
}
