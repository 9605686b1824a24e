/*
 * Renders a three-level table: each supplier row holds a nested list of its devices, and each
 * device row holds a nested list of models with their counts. Every bind builds a fresh child
 * adapter and layout manager for the nested RecyclerView, so the nested rows show whatever the
 * bean holds at bind time. Scrolling is switched off on the nested lists' layout managers.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.DesignInfoBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.utils.CustomLinearLayoutManager;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;

    private List<DesignInfoBean.SupplierListBean> list;
    /**
     * holder and pPosition are overwritten on every bind, so they describe only the row bound most
     * recently, which need not be the visible or tapped one.
     */
    private CommonViewHolder holder;
    private int pPosition;

    public TableAdapter(Context context) {
        this.context = context;
    }
    public void setData(List<DesignInfoBean.SupplierListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires setData with a non-null list first; appends into the same list object the caller
     * handed to setData.
     */
    public void addDate(List<DesignInfoBean.SupplierListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent,R.layout.item_table_a);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        pPosition = position;
        this.holder = holder;
        RecyclerView childRecyclview = (RecyclerView) holder.getView(R.id.child_recycler);
        TextView title = (TextView) holder.getView(R.id.title);
        // A new ChildAdapter per bind replaces any adapter a recycled row held, so devices from a
        // previously shown supplier do not carry over into this row.
        ChildAdapter childAdapter = new ChildAdapter(context);
        List<DesignInfoBean.SupplierListBean.DeviceListBean> deviceList = list.get(position).getDeviceList();
        title.setText(list.get(position).getSupplierName());
        childAdapter.setData(deviceList);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setScrollEnabled(false);
        childRecyclview.setLayoutManager(linearLayoutManager);
        childRecyclview.setAdapter(childAdapter);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero suppliers, so the table stays empty until setData.
        return list == null ? 0 : list.size();
    }

    /**
     * Binds one device per row: its name plus a third-level list of its models, built fresh on
     * each bind like the outer rows. Being non-static, each instance keeps a reference to the
     * enclosing TableAdapter.
     */
    public class ChildAdapter extends RecyclerView.Adapter<CommonViewHolder>{

        private Context context;

        private List<DesignInfoBean.SupplierListBean.DeviceListBean> formList;

        public ChildAdapter(Context context) {
            this.context = context;
        }
        public void setData(List<DesignInfoBean.SupplierListBean.DeviceListBean> formList) {
            this.formList = formList;
            notifyDataSetChanged();
        }

        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return CommonViewHolder.getViewHolder(parent,R.layout.item_table_b);
        }

        @Override
        public void onBindViewHolder(CommonViewHolder holder, int position) {
            holder.setText(R.id.designation,formList.get(position).getDeviceName());
            RecyclerView childRecyclview = (RecyclerView) holder.getView(R.id.child_child_recycler);
            ChildChildAdapter childAdapter = new ChildChildAdapter(context);
            List<DesignInfoBean.SupplierListBean.DeviceListBean.ModelListBean> modelList = formList.get(position).getModelList();
            childAdapter.setData(modelList);
            // Returning false from canScrollVertically stops the RecyclerView from scrolling this
            // list vertically, alongside the setScrollEnabled(false) call below.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context){
                @Override
                public  boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setScrollEnabled(false);
            childRecyclview.setLayoutManager(linearLayoutManager);
            childRecyclview.setAdapter(childAdapter);
        }


        @Override
        public int getItemCount() {
            return formList == null ? 0 : formList.size();
        }
    }

    /**
     * Leaf level: each row shows a model name and its count, with no further nesting or click
     * handling.
     */
    public class ChildChildAdapter extends RecyclerView.Adapter<CommonViewHolder>{

        private Context context;

        private List<DesignInfoBean.SupplierListBean.DeviceListBean.ModelListBean> formList;

        public ChildChildAdapter(Context context) {
            this.context = context;
        }
        public void setData(List<DesignInfoBean.SupplierListBean.DeviceListBean.ModelListBean> formList) {
            this.formList = formList;
            notifyDataSetChanged();
        }

        @Override
        public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return CommonViewHolder.getViewHolder(parent,R.layout.item_table_c);
        }

        @Override
        public void onBindViewHolder(CommonViewHolder holder, int position) {
            holder.setText(R.id.model,formList.get(position).getModel());
            // Prefixing an empty string turns the count into text for the view.
            holder.setText(R.id.count,""+formList.get(position).getCount());

        }


        @Override
        public int getItemCount() {
            return formList == null ? 0 : formList.size();
        }
    }
}
