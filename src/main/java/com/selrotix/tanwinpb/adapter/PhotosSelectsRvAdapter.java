/*
 * Shows a list of attachment strings as tappable thumbnails, where the type passed with the list
 * decides both the thumbnail and what a tap opens. Type 1 loads each string as an image URL and
 * opens a swipeable image pager at the tapped index. Type 2 shows a fixed PDF icon and opens a
 * preview of that one URL. Any other type leaves the thumbnail unset, and taps do nothing. The
 * count stays zero until setPhotos supplies a list.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.task.PDFPreviewActivity;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;

public class PhotosSelectsRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private ArrayList<String> photos;
    /**
     * Read both at bind time and at click time, so a later setPhotos call changes how existing
     * rows behave once they are rebound.
     */
    private int attType;

    public void setPhotos(ArrayList<String> photos,int type) {
        this.attType = type;
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // The shared item layout contains a delete control, which this adapter always hides
        // because it offers no removal.
        holder.setVisibility(R.id.delete, false);
        if (attType==1){
            holder.setUrlImage(R.id.photos, photos.get(position));
        }else if (attType==2){
            holder.setImage(R.id.photos, R.mipmap.pdf_icon);
        }


        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attType==1) {
                    Intent intent = new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                    // The whole list goes to the pager together with the tapped index, so the user
                    // can swipe through every image and not just the one tapped.
                    intent.putExtra("image_urls", photos);
                    intent.putExtra("image_index", position);
                    intent.putExtra("type", 1);
                    holder.getItemView().getContext().startActivity(intent);
                }else if (attType==2){
                    Intent intent = new Intent(holder.getItemView().getContext(), PDFPreviewActivity.class);
                    intent.putExtra("url", photos.get(position));
                    holder.getItemView().getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }
}
