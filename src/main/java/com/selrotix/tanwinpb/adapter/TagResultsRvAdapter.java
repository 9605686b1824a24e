/*
 * Lists review results. Each row shows one of two fixed labels chosen by isPass, the date and the
 * remark, plus a three-column grid of that result's attached files shown by a new
 * TagResultRvAdapter. Grid scrolling is switched off, and a fresh child adapter is created on
 * every bind, so a recycled row does not keep another result's files.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectOngridAcceptanceListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TagResultsRvAdapter extends RecyclerView.Adapter<CommonViewHolder>{

    List<ProjectOngridAcceptanceListBean.ListEntity> listEntities= new ArrayList<>();
    /**
     * Overwritten by each bind, so these refer only to the row bound most recently.
     */
    private TagResultRvAdapter resultRvAdapter;
    private RecyclerView recyclerView;

    public void setListEntities(List<ProjectOngridAcceptanceListBean.ListEntity> listEntities ){
        this.listEntities=listEntities;
        notifyDataSetChanged();
    }



    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_tag_results);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        recyclerView = (RecyclerView) holder.getItemView().findViewById(R.id.recycler_view_photo);
        holder.setText(R.id.item_agree,listEntities.get(position).isPass()?"同意":"不同意");
        holder.setText(R.id.item_date,listEntities.get(position).getDate());
        holder.setText(R.id.item_note,listEntities.get(position).getRemark());
        resultRvAdapter = new TagResultRvAdapter();
        // The 3 sets the grid's column count, so files wrap onto new rows of three.
        CustomGridLayoutManager customLinearLayoutManager = new CustomGridLayoutManager(holder.getItemView().getContext(), 3);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        recyclerView.setAdapter(resultRvAdapter);
        resultRvAdapter.setFilesEntities(listEntities.get(position).getFiles());
    }





    @Override
    public int getItemCount() {
        return listEntities==null?0:listEntities.size();
    }
}
