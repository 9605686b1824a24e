/*
 * Binds a list of news records to rows built from the item_news layout, filling in a title, an
 * abstract and a picture URL for each row. The list and the click listener are set separately, and
 * each setter redraws every row; a tap on a row passes its adapter position to the listener.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.NewsBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * Stays null until setData is called, and getItemCount reports zero rows while it is null.
     */
    private List<NewsBean.DataBean.RecordsBean> data;
    private ClickListener clickListener;

    public NewsAdapter() {
    }

    public void setData(List<NewsBean.DataBean.RecordsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_news);
    }


    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.title, data.get(position).getTitle());
        holder.setText(R.id.content, data.get(position).getAbstracts());
        holder.setUrlImage(R.id.image, data.get(position).getPicture());
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is not null-checked, so setOnClickListener must be called before
                // any row can be tapped.
                clickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface ClickListener {
        void click(int position);
    }
}
