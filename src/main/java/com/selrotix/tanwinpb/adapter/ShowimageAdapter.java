/*
 * Shows labelled photo slots, eleven by default, whose captions come from the photos array and
 * whose pictures come from the parallel photo list of URLs. A slot with a non-empty URL shows the
 * image, its caption in the bottom bar and a delete button; an empty or missing entry shows the
 * placeholder with the caption over it. Taps on slots that have an entry go by position to the
 * change and delete listeners.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowimageAdapter extends RecyclerView.Adapter<CommonViewHolder> {


    /**
     * Default captions; getItemCount uses this length, so there are eleven rows unless setPhotos
     * replaces the array.
     */
    private   String[] photos={"西南角拍摄","东南角拍摄","西北角拍摄","东北角拍摄","正南角拍摄","细节拍摄","电表位置","逆变器位置","走线位置照片","定位截图照片","手工测量表格"};
    private List<String> photo = new ArrayList<>();
    private ChangePhotosListener changePhotosListener;
    public interface ChangePhotosListener{
        void changePhotos(int position);
    }

    private DeletePhotosListener deletePhotosListener;
    public interface DeletePhotosListener{
        void deletePhotos(int position);
    }

    public void setPhotos(String[] list, List<String> photo, String type) {
        // For types "1", "4", "6" and "7" the caller's captions replace the current ones; any
        // other type keeps the current captions and may trim the photo list.
        if (type.equals("1")||type.equals("4")||type.equals("6")||type.equals("7")){
            this.photo = photo;
            this.photos = list;
        }else {
            this.photo = photo;
            // Removes only the entry at index 11: a 12-entry list becomes 11 long, matching the 11
            // default captions, while a 13-entry list still ends with 12. This edits the caller's
            // list in place.
            if (photo.size()>11)
            this.photo.remove(11);
        }


        notifyDataSetChanged();
    }

    /**
     * Only rebinds every row from the fields already held; the argument is not stored.
     */
    public void setPhotos(List<String> photo) {
        notifyDataSetChanged();
    }

    /**
     * Stores the new photo list but keeps the captions, and rebinds only the slot at position.
     */
    public void setPhotos(String[] list, List<String> photo, int position) {
        this.photo = photo;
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
        // Slots with no matching picture entry show the placeholder and do nothing on click.
        if (position<photo.size()){
            if (photo.get(position).equals("")){
                holder.setText(R.id.photos, photos[position]);
                holder.setImage(R.id.photo_background, R.mipmap.phone_background);
                holder.setVisibility(R.id.delete, false);
                holder.setVisibility(R.id.photos, true);
                holder.setVisibility(R.id.bottomphotos, false);
            }else{
                holder.setText(R.id.bottomphotos, photos[position]);
                holder.setUrlImage(R.id.photo_background, photo.get(position));
                holder.setVisibility(R.id.delete, true);
                holder.setVisibility(R.id.photos, false);
                holder.setVisibility(R.id.bottomphotos, true);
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
        }else{
            holder.setText(R.id.photos, photos[position]);
            holder.setImage(R.id.photo_background, R.mipmap.phone_background);
            holder.setVisibility(R.id.delete, false);
            holder.setVisibility(R.id.photos, true);
            holder.setVisibility(R.id.bottomphotos, false);
            // A do-nothing listener replaces whatever a recycled holder carried from a slot with
            // an entry, so a tap here cannot fire the change or delete callback with an old
            // position.
            View.OnClickListener none = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            };
            holder.setItemClick(none);
            holder.setViewClick(R.id.delete, none);
        }
    }


    @Override
    public int getItemCount() {
        return photos==null?0:photos.length;
    }




}
