/*
 * Lists withdrawal records, showing the recipient, amount, status text and date on each row, with
 * failed records in red. Pages are replaced with setData or appended with addDate. A tap on a row
 * reports its position and withdrawal id to the registered OnClickCallBack.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.WithdrawalsDetailBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class WithdrawalsDetailAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;
    private List<WithdrawalsDetailBean.RecordListBean> recordList;


    public WithdrawalsDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawalsDetailBean.RecordListBean> recordList) {
        this.recordList = recordList;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last given to setData, so setData must be called first; the caller's
     * list is changed in place.
     */
    public void addDate(List<WithdrawalsDetailBean.RecordListBean> recordList) {
        this.recordList.addAll(recordList);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_withdrawalsdetail);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.name, recordList.get(position).getWithdrawTo());
        holder.setText(R.id.money, recordList.get(position).getAmount());//提现金额
        holder.setText(R.id.state, recordList.get(position).getStatusStr());//审核状态
        // Status 2 is drawn red as the failure case; all other values are grey.
        if (recordList.get(position).getStatus() == 2) {//失败
            holder.setTextColor(R.id.state, Color.parseColor("#F8403F"));
        } else {//待审,提现中,到账
            holder.setTextColor(R.id.state, Color.parseColor("#666666"));
        }
        holder.setText(R.id.date, recordList.get(position).getDate());//日期
        holder.setViewClick(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, while the withdrawal id is read
                // from the list when the tap happens. The callback has to be set before the first
                // tap.
                onClickCallBack.onClick(position, recordList.get(position).getWithdrawId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return recordList == null ? 0 : recordList.size();
    }


    /**
     * 设置事件监听器
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }


    /**
     * 点击回调接口
     */
    private OnClickCallBack onClickCallBack;

    public interface OnClickCallBack {
        void onClick(int position, int withdrawId);
    }


}
