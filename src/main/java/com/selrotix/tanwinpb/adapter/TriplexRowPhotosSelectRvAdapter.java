/*
 * Shows a grid of picked photos followed by one add tile. Each photo tile can be opened full
 * screen or deleted, and the add tile asks the listener for more photos. View type 1 is a photo
 * and type 2 the add tile, decided by whether the position falls inside the photo list. The
 * adapter never changes the list itself: deleting and adding are left to the two listeners, and
 * the new list comes back through setPhotos.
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

/**
 * 有添加图片按钮---三排图片
 */

public class TriplexRowPhotosSelectRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private ArrayList<String> photos;
    private AddPhotosListener addPhotosListener;

    public void setDeletePhotosListener(DeletePhotosListener deletePhotosListener) {
        this.deletePhotosListener = deletePhotosListener;
        notifyDataSetChanged();
    }

    private DeletePhotosListener deletePhotosListener;

    public void setAddPhotosListener(AddPhotosListener addPhotosListener) {
        this.addPhotosListener = addPhotosListener;
    }

    public interface AddPhotosListener {
        void addPhotos();
    }

    public interface DeletePhotosListener {
        void deletePhotos(int position);
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * For a single removal at position: the removal animates and the later tiles rebind, because
     * their delete and view handlers hold the position they were bound with.
     */
    public void setPhotos(ArrayList<String> photos, int position) {
        this.photos = photos;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, photos.size());
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder commonViewHolder = null;
        // Only types 1 and 2 exist, matching getItemViewType.
        switch (viewType) {
            case 1:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.triplexrowitem_credit_phone);
                break;
            case 2:
                commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.triplexrowitem_credit_phone_del);
                break;
        }
        return commonViewHolder;
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1://已经有图片
                holder.setUrlImage(R.id.photos, photos.get(position));
                holder.setViewClick(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePhotosListener.deletePhotos(position);
                    }
                });
                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看大图
                        Intent intent = new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                        // The viewer gets the whole URL list and the tapped index, so it can open
                        // at this photo and page through the rest.
                        intent.putExtra("image_urls", photos);
                        intent.putExtra("image_index", position);
                        holder.getItemView().getContext().startActivity(intent);
                    }
                });
                break;
            case 2://添加图片按钮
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
        // With 3 photos, positions 0 to 2 are type 1 and position 3, one past the end, is the add
        // tile.
        if (photos != null && position < photos.size()) //有图片
            return 1;
        else
            return 2;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, so a null list still shows that tile on its own.
        return photos == null ? 1 : photos.size() + 1;
    }
}
