/*
 * Lists contracts by name and shows a signed-state image only for signed ones. Row taps go to a
 * callback with the row position, contract id and signed flag, and that callback must be set
 * through setOnClickCallBack before any row is tapped.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.MycompactBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class MycompactAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<MycompactBean.ListBean> list;
    private OnClickCallBack onClickCallBack;


    public MycompactAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MycompactBean.ListBean> list) {
        this.list =list;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_mycompact);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setText(R.id.title,list.get(position).getName());
       // Visibility is set in both branches because holders are recycled; without the else, a
       // reused row would keep a previous row's signed image.
       if (list.get(position).isSigned()){
           holder.setVisibility(R.id.state,true);
           holder.setImage(R.id.state,R.mipmap.hascompact_icon);
       }else {
           holder.setVisibility(R.id.state,false);
       }
        // A new listener on every bind captures this row's position. The id and signed flag are
        // read from the list at click time.
        holder.setViewClick(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallBack.onClick(position,list.get(position).getId(),list.get(position).isSigned());
            }
        });

    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void onClick(int position,int id,boolean isSigned);
    }
}
