/*
 * Shows project nodes as a vertical timeline, each with a date, an info text and an icon chosen by
 * node type. A connector line joins each node to the next and is hidden on the last row. addData
 * replaces the whole list rather than appending to it.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrotix.tanwinpb.Base.Config;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 项目节点详情
 */
public class ProjectNodeDetailAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<ProjectDetailBean.NodeListBean> beans;

    public ProjectNodeDetailAdapter() {

    }

    /**
     * Replaces the stored list; it does not append to it.
     */
    public void addData(List<ProjectDetailBean.NodeListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_project_node_detail);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Binding does nothing while no list has been set, although getItemCount already reports
        // zero in that case.
        if (beans != null) {
            ProjectDetailBean.NodeListBean bean = beans.get(position);
            holder.setText(R.id.item_project_node_date_tv, bean.getDate());
            holder.setText(R.id.item_project_node_content_tv, bean.getInfo());
            // binarySearch needs Config.NODE_TYPE to be sorted in ascending order, and the index
            // it finds selects from the parallel NODE_IMAGE array. A node type that is not in
            // NODE_TYPE gives a negative index, and the array access then throws.
            int i = Arrays.binarySearch(Config.NODE_TYPE, bean.getNodeType());
            ((ImageView) holder.getView(R.id.item_project_node_iv)).setImageResource(Config.NODE_IMAGE[i]);
            // The last node hides its connector so the timeline ends there. The else branch
            // restores the line on recycled views that last showed a final node.
            if (position == beans.size() - 1) {
                holder.getView(R.id.item_project_node_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.item_project_node_line).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }
}
