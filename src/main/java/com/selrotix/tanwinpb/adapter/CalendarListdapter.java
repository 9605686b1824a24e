/*
 * Lists CalendarListBean entries with owner name, phone and address, and marks each entry by its
 * info string. Two known values show a badge image on calendar_state with empty text. Any other
 * value shows the raw info text over the layout's default background. Taps report the position and
 * a type to ClickhildListener: 0 for the whole row and 1 for the coordinate icon.
 */
package com.selrotix.tanwinpb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.CalendarListBean;

public class CalendarListdapter extends RecyclerView.Adapter<CalendarListdapter.MyViewHolder> {

    private Context context;
    private CalendarListBean bean;
    private ClickhildListener clickChildListener;

    public CalendarListdapter(Context con) {
        this.context = con;
    }

    @Override
    public CalendarListdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_calendarlist, parent, false));
        return myViewHolder;
    }

    public void setData(CalendarListBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(CalendarListdapter.MyViewHolder holder, final int position) {


        holder.calendar_name.setText(bean.getList().get(position).getOwnerName());
        holder.calendar_phone.setText(bean.getList().get(position).getOwnerPhone());
        holder.calendar_address.setText(bean.getList().get(position).getAddress());
        // The switch on the info string uses equals, so any value that matches neither case falls
        // to default and is shown as text.
        switch (bean.getList().get(position).getInfo()) {
            case "施工":
                holder.calendar_state.setBackgroundResource(R.mipmap.calendar_construction);
                // The text is cleared because a recycled holder may still show a previous entry's
                // text.
                holder.calendar_state_tv.setText("");
                break;
            case "配送":
                holder.calendar_state.setBackgroundResource(R.mipmap.calendar_distribution);
                holder.calendar_state_tv.setText("");
                break;
            default:
                // This branch restores the layout's own background, so a recycled row drops any
                // previous badge image.
                holder.calendar_state.setBackgroundDrawable(holder.defaultStateBackground);
                holder.calendar_state_tv.setText(bean.getList().get(position).getInfo());
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks a tap on the whole row and the coordinate icon sends type 1, so the
                // listener tells the two apart with one method.
                clickChildListener.onClick(position,0);
            }
        });
        holder.calendar_coordinate_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickChildListener.onClick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean means no rows. Once a bean is set, its list must be non-null, because size
        // is read directly.
        return bean == null ? 0 : bean.getList().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.calendar_name)
        TextView calendar_name;

        @BindView(R.id.calendar_phone)
        TextView calendar_phone;

        @BindView(R.id.calendar_address)
        TextView calendar_address;

        @BindView(R.id.calendar_state)
        LinearLayout calendar_state;

        @BindView(R.id.calendar_coordinate_point)
        ImageView calendar_coordinate_point;

        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.calendar_state_tv)
        TextView calendar_state_tv;

        /**
         * Holds the background calendar_state had when it was inflated, before any badge was set,
         * so the default case can put it back.
         */
        Drawable defaultStateBackground;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Read right after bind, while calendar_state still has the layout's own background
            // and no bind has replaced it.
            defaultStateBackground = calendar_state.getBackground();
        }
    }

    public interface ClickhildListener {
        void onClick(int position, int type);
    }

    public void setOnClickChildListener(ClickhildListener clickChildListener) {
        this.clickChildListener = clickChildListener;
    }

}
