/*
 * Lists picture thumbnails followed by one add row, which this code calls the head even though it
 * comes last. addPictures replaces the list and redraws everything. Taps on the add row, on a
 * thumbnail or on its remove icon go to the UploadElectricContractListener. The position passed on
 * equals the picture index, because no row comes before the pictures.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.selrotix.tanwinpb.R;

import java.util.ArrayList;

public class UploadElectricContractAdapter extends RecyclerView.Adapter {
    private int TYPE_HEAD = 0;
    private int TYPE_ITEM = 1;
    private Context context;
    private UploadElectricContractListener uploadElectricContractListener;
    /**
     * Starts as an empty list so counting and typing work before addPictures. addPictures then
     * keeps the caller's own list, so later changes to it appear after the next notify.
     */
    private ArrayList<String> datas = new ArrayList<>();

    public UploadElectricContractAdapter(Context context) {
        this.context = context;
    }

    public void setUploadElectricContractListener(UploadElectricContractListener uploadElectricContractListener) {
        this.uploadElectricContractListener = uploadElectricContractListener;
    }

    public void addPictures(ArrayList<String> path) {
        this.datas = path;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With pictures, only the position equal to the picture count is the add row; for example,
        // 3 pictures give items at 0 to 2 and the add row at 3. With none, position 0 is the add
        // row.
        return datas.size() > 0 ? position == datas.size() ? TYPE_HEAD : TYPE_ITEM : TYPE_HEAD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.head_upload_electric_contract, parent, false);
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_upload_elctric_contract, parent, false);
            holder = new ItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            ((HeadHolder) holder).addIv.setOnClickListener(view -> {
                uploadElectricContractListener.onAddClick();
            });
        }
        if (holder instanceof ItemHolder) {
            // Position indexes datas directly, since the add row follows all the pictures.
            Glide.with(context).load(datas.get(position)).transform(new CenterCrop(context)).into(((ItemHolder) holder).iv);
            ((ItemHolder) holder).iv.setOnClickListener(view -> {
                uploadElectricContractListener.onItemClick(position);
            });
            ((ItemHolder) holder).removeIv.setOnClickListener(view -> {
                uploadElectricContractListener.onRemoveClick(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add row; an empty list still shows that single row.
        return datas.size() > 0 ? datas.size() + 1 : 1;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_upload_elctric_contract_add_iv)
        ImageView addIv;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_upload_elctric_contract_iv)
        ImageView iv;
        @BindView(R.id.item_upload_elctric_contract_delete_iv)
        ImageView removeIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface UploadElectricContractListener {
        void onAddClick();

        void onItemClick(int position);

        void onRemoveClick(int position);

    }
}
