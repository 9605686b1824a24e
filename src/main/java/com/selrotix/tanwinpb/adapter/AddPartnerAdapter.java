/*
 * Shows one row for each entry in a QualificationTypeBean's list. Each row has a checked or
 * unchecked image and a sentence built from the entry name. A tap on a row's content area is
 * reported by position to the OnItemClickListener registered with setOnItemListener. The bean is
 * given in the constructor and can be swapped with setData, which redraws every row.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.QualificationTypeBean;

import java.util.List;

public class AddPartnerAdapter extends RecyclerView.Adapter<AddPartnerAdapter.MyViewHolder> {

    private Context context;

    private QualificationTypeBean qualificationTypeBean;

    private OnItemClickListener onItemListener;

    public AddPartnerAdapter(Context con, QualificationTypeBean qualificationTypeBean) {
        this.qualificationTypeBean = qualificationTypeBean;
        this.context = con;
    }

    @Override
    public AddPartnerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_addpartner, parent, false));
        return myViewHolder;
    }

    public void setData(QualificationTypeBean qualificationTypeBean) {
        this.qualificationTypeBean = qualificationTypeBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final AddPartnerAdapter.MyViewHolder holder, final int position) {
        List<QualificationTypeBean.ListBean> list = this.qualificationTypeBean.getList();

        // The image follows each entry's isIscheck flag. Both branches set a resource, so a
        // recycled holder never keeps the previous row's image.
        if (list.get(position).isIscheck()) {
            holder.ischoose.setImageResource(R.mipmap.check_addrole_y);
        } else {
            holder.ischoose.setImageResource(R.mipmap.check_addrole_n);
        }
        // The entry name is placed between a fixed prefix string and a fixed suffix string.
        holder.name.setText("我有" + list.get(position).getName() + "能力");
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The adapter does not change the entry
                // itself; the listener decides what a tap means and updates the data.
                onItemListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. The bean itself must be non-null, because it is
        // dereferenced here.
        return qualificationTypeBean.getList() == null ? 0 : qualificationTypeBean.getList().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.ischoose)
        ImageView ischoose;

        @BindView(R.id.content)
        RelativeLayout content;


        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.onItemListener = onItemListener;
    }

}
