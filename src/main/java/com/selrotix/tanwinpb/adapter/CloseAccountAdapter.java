/*
 * Lists AssignedUserBean entries with user name, phone and a check image chosen by each entry's
 * check flag. A tap on the whole row is reported to a ClickListener by position. The adapter does
 * not change the flag; the caller changes it in the list and calls setData to show the new state.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.AssignedUserBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class CloseAccountAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<AssignedUserBean.ListBean> data;

    private ClickListener clickListener;

    public interface ClickListener {
        void click(int index);
    }

    public void setData(List<AssignedUserBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_closeaccount);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.userName, data.get(position).getUserName());
        holder.setText(R.id.userPhone, data.get(position).getUserPhone());
        // Both branches set an image, so a recycled row always shows the current entry's state.
        if(data.get(position).isCheck()){
            holder.setImage(R.id.check_image, R.mipmap.check_agreement_y);
        }else{
            holder.setImage(R.id.check_image, R.mipmap.check_agreement_n);
        }
        holder.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }
}
