/*
 * Lists delivered devices as text rows labeled "supplier-model" or "supplier-model-serial", each
 * tinted by its colorStatus. setDevicesEntityList swaps in a new list and redraws. Each bind sets
 * the label through the holder, then colors the same TextView it looked up in that row.
 */
package com.selrotix.tanwinpb.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectGoodsDeviceInfoBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DeliverOverCJRvAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<ProjectGoodsDeviceInfoBean.ListEntity.DevicesEntity> devicesEntityList = new ArrayList<>();
    /**
     * Reassigned to the current row's label view at the start of every bind and read only later in
     * that same bind, so it carries nothing from one row to the next.
     */
    private TextView textView;

    public void setDevicesEntityList(List<ProjectGoodsDeviceInfoBean.ListEntity.DevicesEntity> devicesEntityList) {
        this.devicesEntityList = devicesEntityList;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_deliver_text);

    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        textView = (TextView) holder.getItemView().findViewById(R.id.tv_item);
        // An empty serial is left off the label. Supplier "S", model "M" and serial "" give "S-M",
        // while serial "01" gives "S-M-01".
        if (devicesEntityList.get(position).getSn().equals("")) {
            holder.setText(R.id.tv_item, devicesEntityList.get(position).getSupplierName()
                    +"-"+devicesEntityList.get(position).getModel());
        } else {
            holder.setText(R.id.tv_item, devicesEntityList.get(position).getSupplierName()
                    +"-"+devicesEntityList.get(position).getModel()
                    + "-" + devicesEntityList.get(position).getSn());
        }

        // Status 0 takes the first color, and any other value, negatives included, takes the
        // second.
        if (devicesEntityList.get(position).getColorStatus() == 0) {
            textView.setTextColor(Color.parseColor("#FE751A"));
        } else {
            textView.setTextColor(Color.parseColor("#2FC651"));
        }
    }

    @Override
    public int getItemCount() {
        return devicesEntityList ==null? 0 : devicesEntityList.size();
    }
}
