/*
 * Draws a vertical withdrawal progress track with one row per WithdrawDepositProgressBean node.
 * Each row first gets a default icon and text colours from its node state. Rows 1 and 2 may then
 * replace that icon with a stage-specific one. A dotted connector below every row except the last
 * is coloured by node state. The list set through setData is read directly on each bind.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.WithdrawDepositProgressBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class WithdrawDepositAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;
    private List<WithdrawDepositProgressBean> list;


    public WithdrawDepositAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WithdrawDepositProgressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_withdrawdeposit);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {


        // nodeState 0 is drawn inactive in grey; any other value, including 2, uses the active
        // icon and darker text.
        if (list.get(position).getNodeState() == 0) {
            holder.setBackground(R.id.node_iv, R.mipmap.withdraw_deposit_progressn);
            holder.setTextColor(R.id.title, Color.parseColor("#999999"));
            holder.setTextColor(R.id.accounTtime, Color.parseColor("#999999"));
        } else {
            holder.setBackground(R.id.node_iv, R.mipmap.withdraw_deposit_progressy);
            holder.setTextColor(R.id.title, Color.parseColor("#ff232323"));
            holder.setTextColor(R.id.accounTtime, Color.parseColor("#ff656565"));
        }

        // Runs after the default icon is set, so it overrides it: row 1 in state 1 gets the
        // in-progress icon.
        if (1 == position) {                              //提现中
            if (list.get(position).getNodeState() == 1) { //--提现节点活动节点
                holder.setBackground(R.id.node_iv, R.mipmap.withdraw_deposit_progress1);
            }
        }

        if (2 == position) {                              //已到账或已退款
            if (list.get(position).getNodeState() == 1) { //--终点状态判断
                // operateState 0 gives the success end icon and 1 gives the failure icon; any
                // other value keeps the default active icon set above.
                if (list.get(position).getOperateState() == 0) { //--成功
                    holder.setBackground(R.id.node_iv, R.mipmap.withdraw_deposit_progress2y);
                } else if (list.get(position).getOperateState() == 1) { //--失败
                    holder.setBackground(R.id.node_iv, R.mipmap.withdraw_deposit_progress2n);
                }
            }
        }


        //判断虚线是否展示
        if (position < list.size() - 1) {
            holder.setVisibility(R.id.dotted_line, true);
        } else {
            holder.setVisibility(R.id.dotted_line, false);
        }

        //虚线背景切换
        if (list.get(position).getNodeState() == 2) { //-- 线化绿
            holder.setImage(R.id.dotted_line, R.drawable.dotted_line_green_v);
        } else { //-- 线非绿
            holder.setImage(R.id.dotted_line, R.drawable.dotted_line_gray_v);
        }

        //节点相关属性赋值
        holder.setText(R.id.title, list.get(position).getTitle());
        holder.setText(R.id.accounTtime, list.get(position).getAccounTtime());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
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
        void onClick(int position);
    }

}
