/*
 * Shows the selected photos followed by one trailing add cell. Positions inside the list use
 * item_credit_phone, which shows the image, a delete view, and opens ImagePagerActivity at that
 * index when tapped. The last position uses item_credit_phone_del and asks the add listener for
 * more photos. With no list set, only the add cell is shown.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;

public class PhotosSelectRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private DeletePhotosListener deletePhotosListener;
    private AddPhotosListener addPhotosListener;
    private ArrayList<String> photos;

    public interface DeletePhotosListener {
        void deletePhotos(int position);
    }

    public interface AddPhotosListener {
        void addPhotos();
    }

    public void setDeletePhotosListener(DeletePhotosListener deletePhotosListener) {
        this.deletePhotosListener = deletePhotosListener;
        notifyDataSetChanged();
    }

    public void setAddPhotosListener(AddPhotosListener addPhotosListener) {
        this.addPhotosListener = addPhotosListener;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * The caller passes the list with the entry already removed. Rows from position onward are
     * then rebound so that the positions their handlers captured shift down.
     */
    public void setPhotos(ArrayList<String> photos, int position) {
        this.photos = photos;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, photos.size());
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder commonViewHolder = null;
        // getItemViewType returns only 1 or 2, so one of these cases always matches.
        switch (viewType) {
            case 1://有照片
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone);
                break;
            case 2://无照片
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone_del);
                break;
        }
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1://有照片
                holder.setUrlImage(R.id.photos, photos.get(position));
                holder.setViewClick(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePhotosListener.deletePhotos(position);
                    }
                });
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       Intent intent=new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                        // The whole list and the tapped index are passed as extras, so the pager
                        // can open at this photo.
                        intent.putExtra("image_urls",photos);
                        intent.putExtra("image_index",position);
                        holder.getItemView().getContext().startActivity(intent);
                    }
                });
                break;
            case 2://无照片
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add listener is not null-checked, so it must be set before the add
                        // cell is tapped.
                        addPhotosListener.addPhotos();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three photos, positions 0 to 2 are type 1 and position 3 is the type 2 add
        // cell.
        return photos == null ? 2 : position < photos.size() ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the add cell, and 1 when the list is null.
        return photos == null ? 1 : photos.size() + 1;
    }
}
