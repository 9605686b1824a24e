/*
 * Renders order rows with date, order number, owner name, phone, address, up to two status badges
 * coloured by type, and a horizontal nested row of action buttons. Each bind builds a fresh
 * ChildAdapter holding that row's button codes and its parent position. A button tap flows from
 * the inner adapter back through the outer list and listener, reporting the bean, the parent
 * position and the button code. A tap on the info area reports the bean and its full button list.
 * setData replaces the list, while addDate appends to it.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.TaskListBean;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.mimpl.TaskCenterBean;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<TaskListBean.ListBean> list;
    private Context context;
    private OnItemClickListener mItemClickListener;

    public ProjectListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TaskListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends into the list instance stored by setData, so setData must have supplied a non-null,
     * modifiable list first; the caller's own list object grows as well.
     */
    public void addDate(List<TaskListBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_projectlist);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // The status list must be non-null, because its size is checked straight away.
        List<TaskCenterBean.ListBean.StatusListBean> statusList = list.get(position).getStatusList();
        holder.setText(R.id.date,"订单时间："+list.get(position).getProjectDate());
        holder.setText(R.id.orderNo,"订单号："+list.get(position).getProjectNo());
        holder.setText(R.id.ownerName,list.get(position).getOwnerName());
        holder.setText(R.id.ownerPhone,list.get(position).getOwnerPhone());
        holder.setText(R.id.address,list.get(position).getAddress());
        // 订单状态 展示
         if (statusList.size()==1){
             holder.setVisibility(R.id.state_1, true);
             holder.setVisibility(R.id.state_2, false);
             setColorType(holder,statusList.get(0).getColorType(), R.id.state_1);
             holder.setText(R.id.state_1, statusList.get(0).getInfo());
         }else if (statusList.size()==2){
             holder.setVisibility(R.id.state_1, true);
             holder.setVisibility(R.id.state_2, true);
             setColorType(holder,statusList.get(0).getColorType(), R.id.state_1);
             setColorType(holder,statusList.get(1).getColorType(), R.id.state_2);
             holder.setText(R.id.state_1, statusList.get(0).getInfo());
             holder.setText(R.id.state_2, statusList.get(1).getInfo());
         }else{
             holder.setVisibility(R.id.state_1, false);
             holder.setVisibility(R.id.state_2, false);
         }
        holder.setViewClick(R.id.project_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called before the info area is
                // tapped.
                mItemClickListener.onClick(list.get(position),list.get(position).getButtons());

            }
        });

        //展示按钮子RV
        RecyclerView childRecyclview = (RecyclerView) holder.getView(R.id.child_recycler);
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // never keeps the buttons of the row it showed before.
        ChildAdapter childAdapter = new ChildAdapter();
        List<Integer> formList = list.get(position).getButtons();//按钮列表    (数值意义查看ButtonTypeEnum)
        childAdapter.setData(formList,position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childRecyclview.setLayoutManager(linearLayoutManager);
        childRecyclview.setAdapter(childAdapter);
        holder.getView(R.id.child_recycler).setTag(position);
        // getButtons must be non-null here. An empty list hides the whole button container, so no
        // empty strip is shown.
        if (list.get(position).getButtons().size()>0) {
            holder.setVisibility(R.id.child_recycler_ll,true);
        }else{
            holder.setVisibility(R.id.child_recycler_ll,false);
        }



    }

    //订单状态 展示
    private void setColorType(CommonViewHolder holder,int colorType, int id) {
        // Colour types 1 to 6 each map to one background drawable. Any other value leaves whatever
        // background the recycled view had before.
        switch (colorType) {
            case 1://并网
                holder.setBackground(id, R.drawable.shape_bingwang_backgroud);
                break;
            case 2://市场
                holder.setBackground(id, R.drawable.shape_shichang_backgroud);
                break;
            case 3://风控
                holder.setBackground(id, R.drawable.shape_fengkong_backgroud);
                break;
            case 4://勘察设计
                holder.setBackground(id, R.drawable.shape_kanchasheji_backgroud);
                break;
            case 5://施工
                holder.setBackground(id, R.drawable.shape_shigong_backgroud);
                break;
            case 6://关闭
                holder.setBackground(id, R.drawable.shape_guanbi_backgroud);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        //设置监听
        mItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick fires for the nested action buttons and carries the button code. onClick fires
     * for the info area and carries all of the row's codes.
     */
    public interface OnItemClickListener {
        void onItemClick(TaskListBean.ListBean bean,int position, int buttonType);
        void onClick(TaskListBean.ListBean bean, List<Integer> types);
    }

    /**
     * Declared as an inner class so it can read the outer list, context and listener directly.
     */
    public class ChildAdapter extends RecyclerView.Adapter<CommonViewHolder> {
        /**
         * The position of the parent order row, stored so that button taps can find the right bean
         * in the outer list.
         */
        private int pPosition;
        private List<Integer> formList;

        public void setData(List<Integer> formList, int position) {
            this.formList = formList;
            this.pPosition = position;
            notifyDataSetChanged();
        }


        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return CommonViewHolder.getViewHolder(parent, R.layout.item_projectlist_clild);
        }

        @Override
        public void onBindViewHolder(CommonViewHolder holder, final int position) {
            // ButtonTypeEnum.ofType turns the integer code into the label shown on the button.
            holder.setText(R.id.button_text,ButtonTypeEnum.ofType(formList.get(position)).getInfo());
            LinearLayout button_text = (LinearLayout) holder.getView(R.id.child_item);
            holder.setViewClick(R.id.button_text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button code is looked up again at click time through both positions, so
                    // the click reports whatever the outer list holds at that moment.
                    mItemClickListener.onItemClick(list.get(pPosition),pPosition,list.get(pPosition).getButtons().get(position));
                }
            });
            // Fresh params are copied from the current ones on every bind, so margins set for an
            // earlier button count do not carry over.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(button_text.getLayoutParams());
            // Margins depend on how many buttons are shown. One button gets a 117dp left margin
            // and two buttons get 40dp. With three or more, every button gets 16dp on the left and
            // the last one also gets 16dp on the right. For example, with three buttons, positions
            // 0 and 1 get left 16 while position 2 gets left and right 16.
            switch (getItemCount()) {
                case 1://单按钮
                    lp.setMargins(AppUtil.dip2px(context, 117),0, 0, 0 );
                    button_text.setLayoutParams(lp);
                    break;
                case 2://双按钮
                    lp.setMargins(AppUtil.dip2px(context, 40),0, 0, 0 );
                    button_text.setLayoutParams( lp );
                    break;
                case 3://三按钮
                    if (position == formList.size()-1){
                        lp.setMargins(AppUtil.dip2px(context, 16),0, AppUtil.dip2px(context, 16), 0 );
                        button_text.setLayoutParams(lp);
                    }else {
                        lp.setMargins(AppUtil.dip2px(context, 16),0, 0, 0 );
                        button_text.setLayoutParams( lp );
                    }
                    break;
                default:
                    if (position == formList.size()-1){
                        lp.setMargins(AppUtil.dip2px(context, 16),0, AppUtil.dip2px(context, 16), 0 );
                    button_text.setLayoutParams(lp);
                    }else {
                        lp.setMargins(AppUtil.dip2px(context, 16),0, 0, 0 );
                    button_text.setLayoutParams( lp );
                    }

                    break;
            }

        }

        @Override
        public int getItemCount() {
            // A null button list gives an empty nested row and does not throw.
            return formList == null ? 0 : formList.size();
        }

    }
}
