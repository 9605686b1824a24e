/*
 * Shows a grid of attachment images for one result, with the delete button hidden on every item.
 * Tapping an image opens ImagePagerActivity on all of the list's URLs, starting at the tapped one.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectOngridAcceptanceListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class TagResultRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Starts empty so rows can be counted before any data arrives; setFilesEntities may swap in
     * null, which getItemCount treats as zero.
     */
    List<ProjectOngridAcceptanceListBean.ListEntity.FilesEntity> filesEntities= new ArrayList<>();

    public void setFilesEntities(List<ProjectOngridAcceptanceListBean.ListEntity.FilesEntity> filesEntities) {
        this.filesEntities = filesEntities;
        notifyDataSetChanged();
    }
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        holder.getView(R.id.delete).setVisibility(View.GONE);
        holder.setUrlImage(R.id.photos,filesEntities.get(position).getUrl());
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL list is rebuilt from the current entities at tap time; with three files,
                // tapping the second sends all three URLs and index 1.
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < filesEntities.size(); i++) {
                    photos.add(filesEntities.get(i).getUrl());
                }
                // Uses the item view's context, since the adapter keeps no Context of its own.
                Intent intent = new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                //图片链接地址
                intent.putExtra("image_urls",photos);
                //当前点击图片索引
                intent.putExtra("image_index", position);
                intent.putExtra("type", 0);
                holder.getItemView().getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return filesEntities==null?0:filesEntities.size();
    }
}
