/*
 * Shows a list of reason entries, each with a date, a reason text and an optional thumbnail;
 * tapping the thumbnail opens ImagePagerActivity on that entry's full image URL. setData replaces
 * the list and addDate appends to it, and both rebind every row. getItemCount treats a null list
 * as empty, so rows appear only after setData.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.Reason;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ReasonListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Holds the caller's own list object, so addDate appends into that same list rather than into
     * a copy.
     */
    private List<Reason.Reasonlist> list;
    private Context context;

    public ReasonListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Reason.Reasonlist> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setData with a non-null list that accepts addAll, since it appends to the
     * stored list directly.
     */
    public void addDate(List<Reason.Reasonlist> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.reason_list);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.datelist, list.get(position).getDate());
        holder.setText(R.id.resaonlist, list.get(position).getReason());
        final ImageView imageView = (ImageView) holder.getView(R.id.imglist);
        // Only a non-null thumbnail URL shows the image; otherwise the image is hidden and its
        // click handler cleared.
        if (list.get(position).getThumbUrl() != null) {
            // Made visible again here because a recycled holder may have been hidden by the else
            // branch while showing an earlier row.
            holder.getView(R.id.imglist).setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(list.get(position).getThumbUrl())
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The pager gets a one-element list holding the full-size URL from getUrl, not
                    // the thumbnail URL, so the index sent next is always 0.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(list.get(position).getUrl());
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    //图片链接地址
                    intent.putExtra("image_urls", urls);
                    //当前点击图片索引
                    intent.putExtra("image_index", 0);
                    intent.putExtra("type", 0);
                    context.startActivity(intent);

                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
