/*
 * Lists people in item_pmanager rows with a name, a circle-cropped avatar loaded by Glide and a
 * contact phone, and reports the tapped person's user id through an optional callback. When built
 * in search mode, it replaces the key line with a fixed label and wraps the first match of the
 * search string in the phone number with a font tag. setData replaces the list, addDate appends to
 * it and clearData empties it in place. setSearchstr only stores the keyword and does not redraw
 * anything.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrotix.core.utils.GlideCircleTransform;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.PersonListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class PManagerAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<PersonListBean.Person> list;
    private Context context;
    private OnClickCallBack onClickCallBack;
    private String searchstr;
    private boolean isSearch;

    public PManagerAdapter(Context context, boolean isSearch) {
        this.context = context;
        this.isSearch = isSearch;
    }

    public void setData(List<PersonListBean.Person> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the list object itself, which also empties any list the caller still holds from
     * setData.
     */
    public void clearData() {
        if (list != null)
            this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setData, because a null list throws here.
     */
    public void addDate(List<PersonListBean.Person> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setSearchstr(String keyword) {
        this.searchstr = keyword;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_pmanager);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.item_pm_name, list.get(position).getUserName());
        ImageView imageView = (ImageView) holder.getView(R.id.item_pm_img);
        // Both the error and the placeholder image are head_image, so a missing or failed URL
        // still shows the default head.
        Glide.with(context).load(list.get(position).getHeadUrl())
                .transform(new GlideCircleTransform(context))
                .error(R.mipmap.head_image)
                .placeholder(R.mipmap.head_image)
                .into(imageView);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallBack != null)
                    onClickCallBack.onClick(list.get(position).getUserId());
            }
        });
        // In search mode this text is overwritten a few lines below by a fixed label.
        holder.setText(R.id.item_pm_key, "登录账号: " + list.get(position).getUserPhone());
        if (isSearch) {
            holder.setText(R.id.item_pm_key, "勘察设计");
            holder.setText(R.id.item_pm_phone, list.get(position).getContactPhone());
            String name = list.get(position).getContactPhone();
            // In search mode searchstr must be set before binding, because String.contains throws
            // NullPointerException on a null argument.
            if (name != null && name.contains(searchstr)) {
                int index = name.indexOf(searchstr);
                int len = searchstr.length();
                // Example: for phone "5123456" and keyword "234", index is 2 and len is 3, which
                // builds "51" + font-wrapped "234" + "56".
                Spanned temp = Html.fromHtml(name.substring(0, index)
                        + "<font color=#F8403F>"
                        + name.substring(index, index + len)
 + "</font>" + name.substring(index + len, name.length()));
                holder.setText(R.id.item_pm_phone, temp.toString());
            } else {
                holder.setText(R.id.item_pm_phone, name);
            }
        } else {
            holder.setText(R.id.item_pm_phone, list.get(position).getContactPhone());
        }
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
