/*
 * Lays out workbench buttons from a list of WorkbenchBean.ButtonsBean, each labelled by
 * WorkbenchEnum and given an icon chosen by button type. The adapter itself is the click listener
 * for every row. Binding stores the row's position in the tapped view's tag, and onClick reads it
 * back to find the button's type and URL in the current list before calling OnItemClickListener.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.WorkbenchBean;
import com.selrotix.tanwinpb.enums.WorkbenchEnum;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.HashMap;
import java.util.List;

public class WorkbenchAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {

    private Context context;
    private List<WorkbenchBean.ButtonsBean> list;
    private CommonViewHolder holder;
    private int pPosition;


    public WorkbenchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WorkbenchBean.ButtonsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list last given to setData and changes the caller's list in place, so
     * setData must come first.
     */
    public void addDate(List<WorkbenchBean.ButtonsBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_workbench);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        String info = WorkbenchEnum.ofType(list.get(position).getButtonType()).getInfo();
        holder.setText(R.id.chlid_tv, info);
        //子项点击
        holder.setViewClick(R.id.child_item, this);
        //添加页面下标记录
        HashMap<String, Integer> positions = new HashMap<String, Integer>();
        positions.put("Position", position);
        holder.getView(R.id.child_item).setTag(positions);
        // Types 10 through 90, in steps of ten, map to icons 1 through 9. Any other type sets no
        // image, so the view keeps what it showed before.
        switch (list.get(position).getButtonType()) {
            case 10:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_1);
                break;
            case 20:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_2);
                break;
            case 30:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_3);
                break;
            case 40:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_4);
                break;
            case 50:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_5);
                break;
            case 60:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_6);
                break;
            case 70:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_7);
                break;
            case 80:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_8);
                break;
            case 90:
                holder.setImage(R.id.chlid_img, R.mipmap.workbench_icon_9);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.child_item:
                // The tag was set in onBindViewHolder. Its position is used to read the type and
                // URL at tap time, and mItemClickListener must be set before any tap.
                HashMap<String, Integer> positions = (HashMap<String, Integer>) v.getTag();
                Integer buttonType = list.get(positions.get("Position")).getButtonType();
                String buttonUrl = list.get(positions.get("Position")).getButtonUrl();
                mItemClickListener.onItemClick(positions.get("Position"), buttonType, buttonUrl);
                break;
        }
    }

    /**
     * 设置监听事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int buttonType, String buttonUrl);
    }
    private OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

}
