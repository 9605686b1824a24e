/*
 * Renders filter options as toggle-style buttons, coloured by each option's check flag, and
 * reports taps to a listener by list index. Collapsed, at most six options show, and
 * setUnfold(true) shows them all. The index travels from onBindViewHolder to onClick in a map
 * stored as the button's tag. The adapter never changes the check flags itself; the receiver
 * updates them and calls setData or setUnfold to redraw.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ConditionListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.HashMap;
import java.util.List;

public class FiltrateListAdapter extends RecyclerView.Adapter<CommonViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ConditionListBean.ConditionStatusListBean> list;
    private CommonViewHolder holder;
    private boolean isUnfold;//是否展开
    private int size;

    public FiltrateListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ConditionListBean.ConditionStatusListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void setUnfold(boolean isUnfold){
        this.isUnfold = isUnfold;
        notifyDataSetChanged();
    }

    public void addDate(List<ConditionListBean.ConditionStatusListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_filtratelist);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setText(R.id.button, list.get(position).getInfo());
        // The adapter itself handles clicks for every button, so the tapped row has to be
        // recovered from the tag set below.
        holder.setViewClick(R.id.button, this);
        if (list.get(position).isCheck()) {
            holder.setBackground(R.id.button, R.drawable.shape_filtrate_check_backgroud);
            holder.setTextColor(R.id.button, Color.parseColor("#ffffffff"));
        } else {
            holder.setBackground(R.id.button, R.drawable.shape_filtrate_uncheck_backgroud);
            holder.setTextColor(R.id.button, Color.parseColor("#ff666666"));
        }
        //自定义参数
        HashMap<String, Integer> type = new HashMap<>();
        // The tag is rewritten on every bind because holders are recycled, so a reused button
        // always reports the row it now shows.
        type.put("Position",position);
        holder.getView(R.id.button).setTag(type);
    }

    @Override
    public int getItemCount() {
        // Ten options give min(10, 6) = 6 rows while collapsed and 10 when unfolded. Four options
        // give 4 rows either way.
        return isUnfold?(list==null?0:list.size()):(list==null?0:Math.min(list.size(), 6));
    }

    private OnItemClickListener mItemClickListener;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                HashMap<String,Integer> type= (HashMap<String,Integer>) v.getTag();
                // The listener must be set through setOnItemClickListener before any tap. The
                // index passed on is the position the row had when it was last bound.
                mItemClickListener.onItemClick(type.get("Position"));
                break;
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener=onItemClickListener;
    }
    /**
     * onItemClick receives the tapped option's index in the list given to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
