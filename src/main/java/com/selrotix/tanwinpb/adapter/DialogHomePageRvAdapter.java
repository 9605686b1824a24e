package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

/**
 * Rows of the home page's choice dialog (market channels, build channels or roles): one line of
 * text each; a tap reports the row's position.
 */
public class DialogHomePageRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<String> stringList;
    private ItemClickListener itemClickListener;

    /**
     * Keeps the reference and redraws all rows. A later change to the same list needs this call
     * again or a notify.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_dialog_home_page);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        holder.setText(R.id.tv_item_name, stringList.get(position));
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Read at tap time, so the reported row stays current after the list shifts.
                    // It is RecyclerView.NO_POSITION (-1) during a layout change and is passed on
                    // as is.
                    itemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list (the dialog had no "bodyList" argument) shows no rows.
        return stringList == null ? 0 : stringList.size();
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }
}
