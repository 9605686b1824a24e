/*
 * Shows a sectioned list of appointment time slots. Beans marked as titles become header rows with
 * an add icon, and the rest become swipeable slot rows with a start date, an end date, an all-day
 * switch and a delete action. The adapter only displays and reports: every tap goes to
 * OnTimeOfAppointmentListener, and the caller changes the list and then calls removePos,
 * insertePos or itemChange. constructionPos tracks the last construction bean, and an add tap on a
 * non-construction title passes that position on.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.mimpl.TimeOfAppointmentBean;

import java.util.List;

public class TimeOfAppointmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private int TYPE_TITLE = 0;
    private int TYPE_ITEM = 1;
    private List<TimeOfAppointmentBean> beans;
    /**
     * Index of the last bean whose isConstruction is true. The scans overwrite it on each match,
     * so with construction beans at 1 and 3 it ends as 3; with none it keeps its previous value,
     * which starts at 0.
     */
    private int constructionPos;//最后一个施工项的位置
    private OnTimeOfAppointmentListener onTimeOfAppointmentListener;
    public void setOnTimeOfAppointmentListener(OnTimeOfAppointmentListener onTimeOfAppointmentListener) {
        this.onTimeOfAppointmentListener = onTimeOfAppointmentListener;
    }

    public TimeOfAppointmentAdapter(Context context) {
        this.context = context;
    }
    /**
     * Call after the bean at pos has been taken out of the shared list. The range change rebinds
     * the rows below, whose click handlers hold the position they were bound with and would
     * otherwise report old indexes. constructionPos is then recomputed for the shifted list.
     */
    public void removePos(int pos){
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, beans.size());
        for (int i = 0; i < beans.size(); i++) {
            if(beans.get(i).isConstruction()){
                constructionPos=i;
            }
        }
    }
    /**
     * Same as removePos, but for a bean already inserted at pos.
     */
    public void insertePos(int pos){
        notifyItemInserted(pos);
        notifyItemRangeChanged(pos,beans.size());
        for (int i = 0; i < beans.size(); i++) {
            if(beans.get(i).isConstruction()){
                constructionPos=i;
            }
        }
    }
    public void itemChange(int pos){
        notifyItemChanged(pos);
    }
    @Override
    public int getItemViewType(int position) {
        // Requires a list from addData; the type comes from each bean's own title flag, not from
        // its place in the list.
        return beans.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    public void addData(List<TimeOfAppointmentBean> beans) {
        // The list is kept by reference, so removePos and insertePos see the caller's later
        // changes to it.
        this.beans = beans;
        for (int i = 0; i < beans.size(); i++) {
            if(beans.get(i).isConstruction()){
                constructionPos=i;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.title_time_of_appointment, parent, false);
            holder = new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_time_of_appointment, parent, false);
            holder = new ItemHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TitleHolder) {
            if (beans != null) {
                TimeOfAppointmentBean bean = beans.get(position);
                ((TitleHolder) holder).tv.setText(bean.getTitle());

                // The construction title's icon asks to add a construction slot. Any other title
                // passes constructionPos, read when the icon is tapped rather than when the row
                // was bound.
                if (bean.isConstruction()) {
                    ((TitleHolder) holder).addIv.setOnClickListener(view -> onTimeOfAppointmentListener.onAddConstruction());
                } else {
                    ((TitleHolder) holder).addIv.setOnClickListener(view -> onTimeOfAppointmentListener.onAddRecipient(constructionPos));
                }
            }
        }

        if (holder instanceof ItemHolder) {
            TimeOfAppointmentBean bean = beans.get(position);
            ((ItemHolder) holder).startDateTv.setText(bean.getStartDate());
            ((ItemHolder) holder).overDateTv.setText(bean.getOverDate());

            // The icon is set in both branches because the holder may be reused for a slot with
            // the opposite setting.
            if (bean.isAllDay()) {
                ((ItemHolder) holder).allDayIv.setImageResource(R.mipmap.while_open);
            } else {
                ((ItemHolder) holder).allDayIv.setImageResource(R.mipmap.close);
            }

            ((ItemHolder) holder).allDayIv.setOnClickListener(view -> onTimeOfAppointmentListener.onAllDaySelect(position));
            ((ItemHolder) holder).startDateTv.setOnClickListener(view -> onTimeOfAppointmentListener.onStartDateClick(position));
            ((ItemHolder) holder).overDateTv.setOnClickListener(view -> onTimeOfAppointmentListener.onOverDateClick(position));
            ((ItemHolder) holder).deleteTv.setOnClickListener(view -> onTimeOfAppointmentListener.onDeleteClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_time_of_appointment_tv)
        TextView tv;
        @BindView(R.id.title_time_of_appointment_ll)
        LinearLayout ll;
        @BindView(R.id.title_time_of_appointment_add_iv)
        ImageView addIv;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time_of_appointment_all_day_iv)
        ImageView allDayIv;
        @BindView(R.id.item_time_of_appointment_start_date_tv)
        TextView startDateTv;
        @BindView(R.id.item_time_of_appointment_over_date_tv)
        TextView overDateTv;
        @BindView(R.id.item_time_of_appointment_delete_tv)
        TextView deleteTv;
        @BindView(R.id.item_time_of_appointment_dli)
        SwipeLayout item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every method except onAddConstruction gets a list position; the listener must be set before
     * any row is tapped.
     */
    public interface OnTimeOfAppointmentListener {
        void onAddConstruction();
        void onAddRecipient(int pos);
        void onAllDaySelect(int pos);
        void onStartDateClick(int pos);
        void onOverDateClick(int pos);
        void onDeleteClick(int pos);
    }
}
