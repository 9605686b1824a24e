/*
 * Shows a fixed set of photo slots: each slot has a background resource from the photos array and,
 * when its entry in the photo list is non-empty, the image at that URL plus a delete button. Taps
 * on a slot or on its delete button are reported by position to two listeners. The row count comes
 * from the photos array, so the photo list needs at least as many entries, or List.get throws
 * IndexOutOfBoundsException while binding.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelfTestRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Resource ids, one per slot, paired by index with the entries of photo.
     */
    private int[] photos;
    private List<String> photo = new ArrayList<>();
    private ChangePhotosListener changePhotosListener;
    public interface ChangePhotosListener{
        void changePhotos(int position);
    }

    private DeletePhotosListener deletePhotosListener;
    public interface DeletePhotosListener{
        void deletePhotos(int position);
    }

    public void setPhotos(int[] photos, List<String> photo) {
        this.photo = photo;
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * Same as the other overload but rebinds only the slot at position, so it suits a change to
     * one entry; the other slots keep their current binding.
     */
    public void setPhotos(int[] photos, List<String> photo, int position) {
        this.photo = photo;
        this.photos = photos;
        notifyItemChanged(position);
    }

    public void setChangePhotosListener(ChangePhotosListener changePhotosListener) {
        this.changePhotosListener = changePhotosListener;
        notifyDataSetChanged();
    }

    public void setDeletePhotosListener(DeletePhotosListener deletePhotosListener) {
        this.deletePhotosListener = deletePhotosListener;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent,R.layout.item_self_phone);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.getView(R.id.bottomphotos).setBackgroundResource(photos[position]);
        // equals is called on the entry itself, so every entry must be a non-null string.
        if (photo.get(position).equals("")){
            holder.setImage(R.id.photo_background, R.mipmap.phone_background);
            holder.setVisibility(R.id.delete, false);
        }else {
            holder.setUrlImage(R.id.photo_background, photo.get(position));
            holder.setVisibility(R.id.delete, true);
        }

        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePhotosListener.changePhotos(position);

            }
        });

        holder.setViewClick(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePhotosListener.deletePhotos(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return photos==null?0:photos.length;
    }




}
