/*
 * Displays photo URLs, and tapping a photo opens ImagePagerActivity on the whole list at that
 * index. The caller supplies the list through setPhotos, either whole with a full redraw or after
 * one entry is gone with a removal animation. The type from getItemViewType picks both the layout
 * in onCreateViewHolder and the branch in onBindViewHolder, so the three must agree.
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

public class CreditAuditRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private ArrayList<String> photos;
    private CreditAuditRvAdapter.DeletePhotosListener deletePhotosListener;
    private CreditAuditRvAdapter.AddPhotosListener addPhotosListener;

    public void setDeletePhotosListener(CreditAuditRvAdapter.DeletePhotosListener deletePhotosListener) {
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
     * Takes a list that already lacks the removed entry. It announces the removal at position,
     * then rebinds from position onward so each later row's click captures its new index. For
     * example, after index 1 is removed from four photos, the old rows 2 and 3 are bound again as
     * 1 and 2.
     */
    public void setPhotos(ArrayList<String> photos, int position) {
        this.photos = photos;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, photos.size());
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder commonViewHolder = null;
        switch (viewType) {
            case 1:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone1);
                break;
            case 2:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_credit_phone_del);
                break;
        }
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // Recomputed per bind so the branch matches the layout that onCreateViewHolder inflated
        // for the same type.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                holder.setUrlImage(R.id.photos, photos.get(position));
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Open the full-screen pager at the tapped photo
                        Intent intent = new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                        // One Intent carries the complete URL list under "image_urls" and the
                        // tapped position under "image_index".
                        intent.putExtra("image_urls", photos);
                        intent.putExtra("image_index", position);
                        holder.getItemView().getContext().startActivity(intent);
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

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so each row is inflated from item_credit_phone1 and bound
        // as a photo that opens the pager.
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setPhotos, yields no rows.
        return photos == null ? 0 : photos.size();
    }

    public interface DeletePhotosListener {
        void deletePhotos(int position);
    }

    public interface AddPhotosListener {
        void addPhotos();
    }

}
