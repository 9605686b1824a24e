/*
 * Shows qualification categories, each with a title and a fixed description chosen by whether the
 * title equals the construction label. Each category also holds a nested, non-scrolling
 * three-column grid of its images followed by one add tile. Taps on the add or delete tiles report
 * parent and child positions to listeners passed to the constructor. The outer adapter keeps the
 * child adapter and holder from the most recent bind in fields, so setData with photos updates
 * only the grid bound last.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.SubmitQualificationBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;
import com.selrotix.tanwinpb.view.photoview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QualificationCertificationAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<SubmitQualificationBean.ListBean> list;
    private Context context;
    /**
     * Static, so it is shared by every instance of this adapter and holds the row bound last by
     * any of them.
     */
    private static int pPosition;
    private QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener addPhotosListener;
    private QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener deletePhotosListener;
    /**
     * Replaced on every bind, so it always points at the child adapter of the row bound most
     * recently.
     */
    private QualificationCertificationAdapter.QualificationCertificationChildAdapter rvAdapter;
    private CommonViewHolder holder;

    public QualificationCertificationAdapter(Context context, QualificationCertificationAdapter.QualificationCertificationChildAdapter.AddPhotosListener addPhotosListener, QualificationCertificationAdapter.QualificationCertificationChildAdapter.DeletePhotosListener deletePhotosListener) {
        this.context = context;
        this.addPhotosListener = addPhotosListener;
        this.deletePhotosListener = deletePhotosListener;
    }

    public void setData(List<SubmitQualificationBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Before any row has been bound, rvAdapter is null and only the outer list is updated.
     * Afterwards, the photos go to the grid bound last, whichever row that is.
     */
    public void setData(List<SubmitQualificationBean.ListBean> list, ArrayList<String> photos) {
        this.list = list;
        notifyDataSetChanged();
        if (rvAdapter!=null){
            rvAdapter.setPhotos(photos);
        }

    }

    /**
     * Appends into the list stored by setData, so setData must have supplied a non-null,
     * modifiable list first.
     */
    public void addDate(List<SubmitQualificationBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_qualificationcertification);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        // Records the parent row bound most recently.
        pPosition = position;
        this.holder = holder;
        holder.setText(R.id.title, list.get(position).getTitle());
        // A null title would throw here. Only an exact match selects the long description; every
        // other title gets the generic one.
        if (list.get(position).getTitle().equals("施工")){
            holder.setText(R.id.title_des, "营业执照、组织机构代码证、税务登记证、开户许可证、法人身份证、特种作业资格证书");
        }else{
            holder.setText(R.id.title_des, "相关证书等能证明能力及资质的文件");
        }
        //资质图片
        RecyclerView childRecyclview = (RecyclerView) holder.getView(R.id.child_recycler);
        ArrayList<String> formList = list.get(position).getQualificationImg();
        // A new child adapter is created per bind. Its private parentPosition is set directly,
        // which the enclosing class is allowed to do with a nested class.
        rvAdapter = new QualificationCertificationAdapter.QualificationCertificationChildAdapter(context);
        rvAdapter.parentPosition = position;
        // Three columns with scrolling and nested scrolling turned off, so the grid lays out at
        // full height inside the outer list.
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        childRecyclview.setLayoutManager(gridLayoutManager);
        childRecyclview.setAdapter(rvAdapter);
        childRecyclview.setNestedScrollingEnabled(false);

        rvAdapter.setAddPhotosListener(addPhotosListener);
        rvAdapter.setDeletePhotosListener(deletePhotosListener);
        // The photos are set after both listeners, so the first bind of the tiles already has
        // callbacks in place.
        rvAdapter.setPhotos(formList);
        holder.getView(R.id.child_recycler).setTag(position);

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static nested class with no outer reference, so it gets its context, listeners and parent
     * position explicitly.
     */
    public static class QualificationCertificationChildAdapter extends RecyclerView.Adapter<CommonViewHolder> {
        private List<Integer> formList;
        private ArrayList<String> photos;
        private Context context;
        private DeletePhotosListener deletePhotosListener;
        private AddPhotosListener addPhotosListener;
        private int parentPosition;

        public QualificationCertificationChildAdapter(Context context) {
            this.context = context;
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
         * Expects a list that no longer contains the removed item. Later items are rebound from
         * the removed index onward, so their bind-time positions and the add tile shift down by
         * one.
         */
        public void setPhotos(ArrayList<String> photos, int position) {
            this.photos = photos;
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, photos.size());
        }

        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1 is a photo tile with a delete control, and view type 2 is the trailing
            // add tile.
            CommonViewHolder commonViewHolder = null;
            switch (viewType) {
                case 1:
                    commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_qualificationcertification_add);
                    break;
                case 2:
                    commonViewHolder = CommonViewHolder.getViewHolder(parent, R.layout.item_qualificationcertification_del);
                    break;
            }
            return commonViewHolder;
        }

        @Override
        public void onBindViewHolder(final CommonViewHolder holder, final int position) {
            int type = getItemViewType(position);
            // Both positions are fixed at bind time, so the click callbacks report these values
            // even if other parent rows bind later.
            final HashMap<String, java.lang.Integer> positions = new HashMap<>();
            positions.put("parentPosition", parentPosition);
            positions.put("childPosition", position);
            holder.getView(R.id.child_item).setTag(positions);


            switch (type) {
                case 1:
                    holder.setUrlImage(R.id.photos, photos.get(position));
                    holder.setViewClick(R.id.delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the positions fixed at bind time; the host decides which
                            // photo to remove and pushes the new list back.
                            deletePhotosListener.deletePhotos(positions.get("parentPosition"), positions.get("childPosition"));
                        }
                    });
                    holder.setItemClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(holder.getItemView().getContext(), ImagePagerActivity.class);
                            // The whole photo list goes to the pager, which opens at the tapped
                            // index.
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
                            // The child position here equals the current photo count, so the host
                            // can tell where a new image would go.
                            addPhotosListener.addPhotos(positions.get("parentPosition"), positions.get("childPosition"));
                        }
                    });
                    break;
            }

        }

        @Override
        public int getItemViewType(int position) {
            // For example, with two photos the count is 3: positions 0 and 1 are photo tiles and
            // position 2 is the add tile. With a null list, the only position 0 is the add tile.
            if (photos != null && position < photos.size()) {
                return 1;
            } else {
                return 2;
            }

        }


        @Override
        public int getItemCount() {
            // There is always one extra slot for the add tile, so even an empty category shows
            // something to tap.
            return photos == null ? 1 : photos.size() + 1;
        }


        /**
         * Both callbacks receive the category row and the tile index within its grid, fixed at
         * bind time.
         */
        public interface AddPhotosListener {
            void addPhotos(int parentPosition, int childPosition);
        }

        public interface DeletePhotosListener {
            void deletePhotos(int parentPosition, int childPosition);
        }

    }

}
