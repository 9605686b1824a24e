/*
 * Shows picked photo URLs, each with a delete button, followed by one extra slot that asks for
 * more photos. getItemCount reserves that slot and getItemViewType tells it apart. Both switches
 * use the same two types: 1 for a photo and 2 for the add slot. Clicks only report to the two
 * listeners; the photo list changes only when setPhotos hands in a new one.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;

public class CreditPhoneRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private ArrayList<String> photos;
    private DeletePhotosListener deletePhotosListener;
    private AddPhotosListener addPhotosListener;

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

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder commonViewHolder = null;
        switch (viewType) {
            case 1:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone);
                break;
            case 2:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone_del);
                break;
        }
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                holder.setUrlImage(R.id.photos, photos.get(position));
                holder.setViewClick(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time. After a removal, the new
                        // list comes in through setPhotos, whose full redraw rebinds every row
                        // with its current index.
                        deletePhotosListener.deletePhotos(position);
                    }
                });
                break;
            case 2:
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPhotosListener.addPhotos();
                    }
                });
                break;
        }
    }

    // The slot after the last photo is the "add" item
    @Override
    public int getItemViewType(int position) {
        // With three photos, positions 0 to 2 get type 1 and position 3 gets type 2. With a null
        // list, position 0 gets type 2.
        return photos == null || photos.size() <= position ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, so the add slot appears before any photo is set.
        return photos == null? 1 : photos.size() + 1;
    }

    public interface DeletePhotosListener {
        void deletePhotos(int position);
    }

    public interface AddPhotosListener {
        void addPhotos();
    }
}
