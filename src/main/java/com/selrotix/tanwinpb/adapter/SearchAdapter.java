/*
 * Shows people from a search as rows with name, phone, a third line made of a fixed prefix plus
 * the phone, and a round avatar loaded only when a head URL is present. Tapping a row hands that
 * person's user id to the optional OnClickCallBack. setData, clearData and addDate change the list
 * and rebind all rows, and getItemCount returns 0 while no list is set.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.PersonListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.view.photoview.ImageLoader;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Keeps the list passed to setData itself, so clearData and addDate change the caller's list
     * too.
     */
    private List<PersonListBean.Person> list;
    private Context context;
    private OnClickCallBack onClickCallBack;
    private String searchstr;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PersonListBean.Person> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        // The null check lets clearData run before any setData; the view is refreshed either way.
        if (list != null)
            this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clearData, this has no null check, so setData with a non-null list must come first.
     */
    public void addDate(List<PersonListBean.Person> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setSearchstr(String str) {
        this.searchstr = str;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_pmanager);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.item_pm_name, list.get(position).getUserName());
        holder.setText(R.id.item_pm_phone, list.get(position).getUserPhone());
        holder.setText(R.id.item_pm_key, "登录账号: " + list.get(position).getUserPhone());
        if (!TextUtils.isEmpty(list.get(position).getHeadUrl()))
            ImageLoader.loadCircleImage(context, list.get(position).getHeadUrl(), (ImageView) holder.getView(R.id.item_pm_img));


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps are ignored.
                if (onClickCallBack != null)
                    onClickCallBack.onClick(list.get(position).getUserId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void onClick(String userId);
    }
}
