/*
 * Shows a fixed set of labelled photo slots from item_self_phone, with one row per label in
 * photos, and fills each row from the matching entry in the photo URL list. An empty string shows
 * the label over a placeholder background, while a non-empty URL loads that image and moves the
 * label to the bottom caption. Taps on rows covered by the URL list go to the change listener, and
 * taps on the delete view go to the delete listener. Rows past the end of the URL list get no
 * handlers at all, and the row count follows the label array.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/********
 *用户自佐凭证
 */

public class PartnerShowimageAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private ChangePhotosListener changePhotosListener;
    private DeletePhotosListener deletePhotosListener;
    /**
     * These are the eleven default labels; only a setPhotos call with a matching type or position
     * replaces them.
     */
    private String[] photos = {"西南角拍摄", "东南角拍摄", "西北角拍摄",
            "东北角拍摄", "正南角拍摄", "细节拍摄",
            "电表位置", "逆变器位置", "走线位置照片", "定位截图照片", "手工测量表格"};
    private List<String> photo = new ArrayList<>();

    public PartnerShowimageAdapter() {

    }

    /**
     * For type "1", "4", "6" or "7", both the labels and the URLs are taken. Any other type keeps
     * the current labels and removes the entry at index 11 from the caller's list when it has more
     * than eleven, so a list of twelve becomes eleven. A null type throws.
     */
    public void setPhotos(String[] photos, List<String> photo, String type) {
        if (type.equals("1") || type.equals("4") || type.equals("6") || type.equals("7")) {
            this.photo = photo;
            this.photos = photos;
        } else {
            this.photo = photo;
            if (photo.size() > 11) {
                photo.remove(11);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Ignores its argument and only redraws every row with the current data.
     */
    public void setPhotos(List<String> photo) {
        notifyDataSetChanged();
    }

    /**
     * Chooses what to keep the same way as the type overload but keys on the int, and redraws only
     * the row at that position.
     */
    public void setPhotos(String[] photos, List<String> photo, int position) {
        if (position == 1 || position == 4 || position == 6 || position == 7) {
            this.photo = photo;
            this.photos = photos;
        } else {
            this.photo = photo;
            if (photo.size() > 11) {
                photo.remove(11);
            }
        }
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
        return CommonViewHolder.getViewHolder(parent, R.layout.item_self_phone);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        // Rows beyond the photo list show the placeholder and do nothing on click.
        if (position < photo.size()) {
            // A null URL entry throws here, because equals is called on the entry itself.
            if (photo.get(position).equals("")) {
                holder.setText(R.id.photos, photos[position]);
                holder.setImage(R.id.photo_background, R.mipmap.phone_background);
                holder.setVisibility(R.id.delete, false);
                holder.setVisibility(R.id.photos, true);
                holder.setVisibility(R.id.bottomphotos, false);
            } else {
                holder.setText(R.id.bottomphotos, photos[position]);
                holder.setUrlImage(R.id.photo_background, photo.get(position));
                holder.setVisibility(R.id.delete, false);
                holder.setVisibility(R.id.photos, false);
                holder.setVisibility(R.id.bottomphotos, true);

            }
            holder.setItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Neither listener is null-checked, so both must be set before a row or its
                    // delete view is tapped.
                    changePhotosListener.changePhotos(position);
                }
            });

            holder.setViewClick(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePhotosListener.deletePhotos(position);
                }
            });
        } else {
            holder.setText(R.id.photos, photos[position]);
            holder.setImage(R.id.photo_background, R.mipmap.phone_background);
            holder.setVisibility(R.id.delete, false);
            holder.setVisibility(R.id.photos, true);
            holder.setVisibility(R.id.bottomphotos, false);
            // Clearing both handlers stops a recycled row from keeping the callbacks of an
            // earlier, filled row.
            holder.setItemClick(null);
            holder.setViewClick(R.id.delete, null);
        }

    }

    @Override
    public int getItemCount() {
        // Example: with the default labels and five URLs, eleven rows show, and the last six are
        // empty placeholders.
        return photos == null ? 0 : photos.length;
    }

    public interface ChangePhotosListener {
        void changePhotos(int position);
    }

    public interface DeletePhotosListener {
        void deletePhotos(int position);
    }
}
