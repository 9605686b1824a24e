/*
 * Lists attached files by name, with a PDF or generic icon chosen from the file name and a delete
 * button on each row. A delete click only reports the row's position to an ItemFileDelListener.
 * The adapter never changes its list itself, and a new list reaches it only through setFileBeans.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.CreditFileBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CreditFileRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<CreditFileBean.FileBean> fileBeans = new ArrayList<>();
    private ItemFileDelListener itemFileDelListener;

    /**
     * Replaces the list and redraws every row, without a removal animation.
     */
    public void setFileBeans(List<CreditFileBean.FileBean> fileBeans) {
        this.fileBeans = fileBeans;
        notifyDataSetChanged();
    }

    /**
     * Announces the removal and rebinds the rows after it, because their delete clicks captured
     * the positions they had when they were bound.
     */
    public void setFileBeans(List<CreditFileBean.FileBean> fileBeans, int position) {
        this.fileBeans = fileBeans;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, fileBeans.size());
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_credit_file);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setViewClick(R.id.img_item_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so it may be set after the rows are
                // bound.
                itemFileDelListener.itemDel(position);
            }
        });
        holder.setText(R.id.tv_item_file_name, fileBeans.get(position).getFileName());
        // The check is case-sensitive and looks only at the end of the name: "plan.pdf" gets
        // item_pdf, while "plan.PDF" or "scan.jpg" gets item_other.
        if (fileBeans.get(position).getFileName().endsWith("pdf")){
            holder.setImage(R.id.img_item_type, R.mipmap.item_pdf);
        }else {
            holder.setImage(R.id.img_item_type, R.mipmap.item_other);
        }
    }

    @Override
    public int getItemCount() {
        return fileBeans == null ? 0 : fileBeans.size();
    }

    public void setItemFileDelListener(ItemFileDelListener itemFileDelListener) {
        this.itemFileDelListener = itemFileDelListener;
    }

    public interface ItemFileDelListener {
        void itemDel(int position);
    }
}
