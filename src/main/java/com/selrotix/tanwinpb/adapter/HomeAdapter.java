/*
 * Builds a home screen of titled sections, each holding a non-scrolling three-column grid of
 * function tiles driven by a list of integer codes. For each bound section, onBindViewHolder
 * creates a fresh HomeChildAdapter that carries the section's position. A tile click looks up its
 * code and reports the section index, tile index and code to the single listener set on the outer
 * adapter. The inner adapter reaches that listener through its outer instance, so the listener
 * must be set before any tile is tapped.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.HomePageBean;
import com.selrotix.tanwinpb.enums.RoleFunctionEnum;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.utils.CustomGridLayoutManager;

import java.util.HashMap;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<HomePageBean.ListBean> list;
    private CommonViewHolder holder;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomePageBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addDate(List<HomePageBean.ListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_home);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Keeps only the most recently bound holder; the field is overwritten on every bind.
        this.holder = holder;
        holder.setText(R.id.title, list.get(position).getTitle());
        // The divider is hidden only under the last section. With three sections it shows under
        // rows 0 and 1 and not under row 2.
        if (position == list.size() - 1) {
            holder.setVisibility(R.id.bootom, false);
        } else {
            holder.setVisibility(R.id.bootom, true);
        }
        RecyclerView childRecyclview = (RecyclerView) holder.getView(R.id.child_recycler);
        // A new child adapter on every bind ties each grid's codes and parent position to the row
        // now shown, so a recycled grid never keeps another section's tiles.
        HomeChildAdapter homeChildAdapter = new HomeChildAdapter();
        // Writing the inner adapter's private field works here because an enclosing class can
        // reach its inner class's private members.
        homeChildAdapter.parentPosition = position;
        List<Integer> formList = list.get(position).getFormList();
        homeChildAdapter.setData(formList);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 3);
        //禁止Recyclerview再次滑动
        gridLayoutManager.setScrollEnabled(false);
        childRecyclview.setLayoutManager(gridLayoutManager);
        childRecyclview.setAdapter(homeChildAdapter);
        holder.getView(R.id.child_recycler).setTag(position);
    }


    /**
     * A non-static inner class, so onClick can use the outer adapter's mItemClickListener.
     */
    public class HomeChildAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {
        private List<Integer> formList;
        private int parentPosition;

        public void setData(List<Integer> formList) {
            this.formList = formList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return CommonViewHolder.getViewHolder(parent, R.layout.item_homeclild);
        }

        @Override
        public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
            // Each code's label comes from RoleFunctionEnum.ofType, so every code in formList must
            // be one that enum resolves.
            String info = RoleFunctionEnum.ofType(formList.get(position)).getInfo();
            holder.setText(R.id.chlid_tv, info);
            holder.setViewClick(R.id.child_item, this);
            //自定义参数
            HashMap<String, Integer> type = new HashMap<>();
            // The parent position is the one stored in this child adapter when its parent row was bound.
            type.put("parentPosition", parentPosition);
            type.put("childPosition", position);
            // The tag holds both indices because one adapter instance handles clicks for all tiles
            // in the grid.
            holder.getView(R.id.child_item).setTag(type);
            // Codes are multiples of ten from 10 to 220. Codes 30, 80 and 130 share one icon, and
            // 90 and 190 share another. A code outside these cases sets no image, so the view
            // keeps whatever image the recycled holder last showed.
            switch (formList.get(position)) {
                case 10:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon1);
                    break;
                case 20:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon2);
                    break;
                case 30:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon3);
                    break;
                case 40:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon4);
                    break;
                case 50:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon5);
                    break;
                case 60:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon6);
                    break;
                case 70:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon7);
                    break;
                case 80:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon3);
                    break;
                case 90:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon9);
                    break;
                case 100:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon10);
                    break;
                case 110:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon11);
                    break;
                case 120:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon12);
                    break;
                case 130:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon3);
                    break;
                case 140:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon14);
                    break;
                case 150:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon15);
                    break;
                case 160:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon16);
                    break;
                case 170:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon17);
                    break;
                case 180:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon18);
                    break;
                case 190:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon9);
                    break;
                case 200:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon20);
                    break;
                case 210:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon21);
                    break;
                case 220:
                    holder.setImage(R.id.chlid_img, R.mipmap.home_icon22);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return formList == null ? 0 : formList.size();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.child_item:
                    HashMap<String, Integer> type = (HashMap<String, Integer>) v.getTag();
                    // The code passed on as buttonType is read again from formList using the
                    // stored child index, rather than being kept in the tag.
                    final Integer buttonType = formList.get(type.get("childPosition"));
                    mItemClickListener.onItemClick(type.get("parentPosition"), type.get("childPosition"), buttonType);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private OnItemClickListener mItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * parentPosition indexes the outer list, childPosition indexes that section's code list,
         * and buttonType is the code itself. Tapping the second tile of the first section, if its
         * code is 40, reports (0, 1, 40).
         */
        void onItemClick(int parentPosition, int childPosition, int buttonType);
    }
}
