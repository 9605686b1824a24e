/*
 * Shows message and notice records in item_notice_center rows, setting the type, date and text of
 * each record. The record's type code string then picks the icon and decides whether the title
 * block and its two line views are shown. setData replaces the list and addDate appends to it, and
 * each call redraws every row. The context given at construction is kept so that tapping the line
 * view of a type "3" row can start the detail screen.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.home.BannerInfoActivity;
import com.selrotix.tanwinpb.bean.MsgListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

/*
*消息，通知
* */

public class NoticeCenterRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<MsgListBean.ListBean> list;
    private Context context;

    public NoticeCenterRvAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MsgListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the same list object that setData stored, so setData must run first; a null
     * list throws here, and the caller's original list grows as well.
     */
    public void addDate(List<MsgListBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_notice_center);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.message_type, list.get(position).getType());
        holder.setText(R.id.message_date, list.get(position).getDate());
        holder.setText(R.id.message_content, list.get(position).getInfo());

        // A switch on a null type code throws NullPointerException. Any code other than "1", "2"
        // or "3" leaves the title, lines, icon and click handler as a recycled row last set them.
        switch (list.get(position).getTypeNum()) {
            case "1":
                holder.getView(R.id.title).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);
                holder.getView(R.id.line_to).setVisibility(View.GONE);
                holder.setImage(R.id.message_icon, R.mipmap.notice2);
                break;
            case "2":
                holder.setText(R.id.title, list.get(position).getTitle());
                holder.getView(R.id.title).setVisibility(View.VISIBLE);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                holder.getView(R.id.line_to).setVisibility(View.VISIBLE);
                holder.setImage(R.id.message_icon, R.mipmap.notice1);
                // This empty handler replaces any handler a recycled type "3" row left on this
                // view, so tapping a type "2" row does nothing.
                holder.getView(R.id.line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case "3":
                holder.setText(R.id.title, list.get(position).getTitle());
                holder.getView(R.id.title).setVisibility(View.VISIBLE);
                holder.getView(R.id.line).setVisibility(View.VISIBLE);
                holder.getView(R.id.line_to).setVisibility(View.VISIBLE);
                holder.setImage(R.id.message_icon, R.mipmap.notice2);
                // Type "3" opens BannerInfoActivity with this record's url passed under the "url" extra.
                holder.getView(R.id.line).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, BannerInfoActivity.class)
                                .putExtra("url",list.get(position).getUrl()));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
