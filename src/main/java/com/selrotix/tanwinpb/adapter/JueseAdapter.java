/*
 * Shows a multi-select list of roles. Tapping a row flips its selected flag and shows or hides a
 * check image at once, without a rebind. getSelectedData joins the ids of the selected roles with
 * commas. The flags live on the role objects in the list given to setData, so selections survive
 * rebinding.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.RolelistBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class JueseAdapter extends RecyclerView.Adapter<CommonViewHolder>  {
    private Context context;
    private List<RolelistBean.Role> list;

    public JueseAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<RolelistBean.Role> list) {
        this.list =list;
        notifyDataSetChanged();
    }

    public void addData(List<RolelistBean.Role> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_juese);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        if (list.get(position).isSelected()){
            holder.getView(R.id.ap_job_img).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ap_job_img).setVisibility(View.GONE);
        }
        // The listener captures the bind-time position and updates both the model flag and the
        // visible image directly, so the row needs no notify call.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isSelected()){
                    list.get(position).setSelected(false);
                    holder.getView(R.id.ap_job_img).setVisibility(View.GONE);
                }else {
                    list.get(position).setSelected(true);
                    holder.getView(R.id.ap_job_img).setVisibility(View.VISIBLE);
                }
            }
        });
        holder.setText(R.id.title,list.get(position).getRoleName());
    }



    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public String getSelectedData(){
        String ids = "";
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).isSelected()){
                // A comma goes before every id except the first, so selected ids 3 and 7 give
                // "3,7". With nothing selected, nothing is appended.
                ids=ids.equals("")?ids:ids+",";
                ids=ids+list.get(i).getRoleId();
            }
        }
        return ids;
    }


}
