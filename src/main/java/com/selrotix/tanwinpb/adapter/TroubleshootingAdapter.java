/*
 * Shows a troubleshooting form as a list: a header row with a fault type, a description and three
 * mutually exclusive choice icons, then one thumbnail per picture path, then a trailing add row.
 * Callers set the header text with addReason and the pictures with addData; each call replaces
 * state and redraws the whole list. Tapping a choice icon stores its code in isSelete, which
 * getIsSelete reports, and redraws so the header marks only that icon. Picture, delete and add
 * taps go to the OnTroubleshootingListener, with indexes into the path list rather than adapter
 * positions.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.selrotix.tanwinpb.R;

import java.util.List;

public class TroubleshootingAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; 0 is also
     * what getItemViewType returns for a position it does not match.
     */
    private int TYPE_HEAD = 0;
    private int TYPE_ITEM = 1;
    private int TYPE_ADD = 2;
    private Context context;
    private OnTroubleshootingListener onTroubleshootingListener;
    /**
     * Holds "1", "2" or "3" after a choice icon is tapped. The empty start value matches none of
     * these, so onBindViewHolder sets no choice image until the first tap.
     */
    private String isSelete = "";
    /**
     * Kept exactly as passed to addData and may be null before that; getItemCount counts null as
     * no pictures.
     */
    private List<String> paths;
    private String info = "";
    private String desc = "";

    public TroubleshootingAdapter(Context context) {
        this.context = context;
    }

    public void addReason(String info, String desc) {
        this.info = info;
        this.desc = desc;
        notifyDataSetChanged();
    }

    public String getIsSelete() {
        return isSelete;
    }

    public void setOnTroubleshootingListener(OnTroubleshootingListener onTroubleshootingListener) {
        this.onTroubleshootingListener = onTroubleshootingListener;
    }

    public void addData(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    /**
     * Only notifies the list. The caller must already have removed the path from the list given to
     * addData, and the range length is read from paths.size() at call time.
     */
    public void notiDelete(int pos) {
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, paths.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        // With n paths, position 0 is the header, 1 to n are pictures and n+1 is the add row; for
        // example, 3 paths give pictures at 1 to 3 and the add row at 4. With no paths, the add
        // row sits at position 1.
        if (paths != null && paths.size() > 0) {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position > 0 && position <= paths.size()) {
                return TYPE_ITEM;
            } else if (position == paths.size() + 1) {
                return TYPE_ADD;
            }
        } else {
            if (position == 0) {
                return TYPE_HEAD;
            } else if (position == 1) {
                return TYPE_ADD;
            }
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.head_troubleshooting, parent, false);
            holder = new HeadHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_upload_elctric_contract, parent, false);
            holder = new ItemHolder(view);
        } else if (viewType == TYPE_ADD) {
            View view = LayoutInflater.from(context).inflate(R.layout.head_upload_electric_contract, parent, false);
            holder = new AddHolder(view);
        }
        return holder;
    }

    /**
     * Click handlers are set again on every bind and capture the position passed here, so each
     * reports the index its row had at its last bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {

            // Only one branch runs per code: the chosen icon gets the selected image and the other
            // two get the oval image.
            if (isSelete.equals("1")) {
                ((HeadHolder) holder).headOkIv.setImageResource(R.mipmap.xuanzhong);
                ((HeadHolder) holder).headNeedRepairIv.setImageResource(R.mipmap.oval);
                ((HeadHolder) holder).headNeedConstructionIv.setImageResource(R.mipmap.oval);
            } else if (isSelete.equals("2")) {
                ((HeadHolder) holder).headNeedRepairIv.setImageResource(R.mipmap.xuanzhong);
                ((HeadHolder) holder).headOkIv.setImageResource(R.mipmap.oval);
                ((HeadHolder) holder).headNeedConstructionIv.setImageResource(R.mipmap.oval);

            } else if (isSelete.equals("3")) {
                ((HeadHolder) holder).headNeedConstructionIv.setImageResource(R.mipmap.xuanzhong);
                ((HeadHolder) holder).headOkIv.setImageResource(R.mipmap.oval);
                ((HeadHolder) holder).headNeedRepairIv.setImageResource(R.mipmap.oval);
            }

            ((HeadHolder) holder).headOkIv.setOnClickListener(view -> {
                // Redrawing every row rather than only the header rebinds all three icons, so the
                // previous choice loses its selected image.
                isSelete = "1";
                notifyDataSetChanged();
            });
            ((HeadHolder) holder).headNeedRepairIv.setOnClickListener(view -> {
                isSelete = "2";
                notifyDataSetChanged();
            });
            ((HeadHolder) holder).headNeedConstructionIv.setOnClickListener(view -> {
                isSelete = "3";
                notifyDataSetChanged();
            });

            ((HeadHolder) holder).headMiaoshuTv.setText("故障描述：" + info);
            ((HeadHolder) holder).headTypeTv.setText(desc);

        }
        if (holder instanceof ItemHolder) {
            // The header takes position 0, so adapter positions are one ahead of path indexes;
            // position 1 loads paths.get(0), center-cropped into the thumbnail.
            Glide.with(context).load(paths.get(position - 1)).transform(new CenterCrop(context)).into(((ItemHolder) holder).iv);
            ((ItemHolder) holder).deleteIv.setOnClickListener(view -> {
                onTroubleshootingListener.onItemDelete(position - 1);
            });
            ((ItemHolder) holder).iv.setOnClickListener(view -> {
                onTroubleshootingListener.onItemClick(position - 1);
            });

        }
        if (holder instanceof AddHolder) {
            ((AddHolder) holder).addIv.setOnClickListener(view -> {
                onTroubleshootingListener.onAddClick();
            });
        }
    }

    @Override
    public int getItemCount() {
        // Two rows beyond the pictures, for the header and the add row; a null list gives 2, the
        // same as an empty one.
        return paths == null ? 2 : paths.size() + 2;
    }


    /**
     * Header views, filled by ButterKnife.bind in the constructor from the ids in the annotations.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_troubleshooting_type_tv)
        TextView headTypeTv;
        @BindView(R.id.head_troubleshooting_miaoshu_tv)
        TextView headMiaoshuTv;
        @BindView(R.id.head_troubleshooting_ok_iv)
        ImageView headOkIv;
        @BindView(R.id.head_troubleshooting_need_repair_iv)
        ImageView headNeedRepairIv;
        @BindView(R.id.head_troubleshooting_need_construction_iv)
        ImageView headNeedConstructionIv;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_upload_elctric_contract_iv)
        ImageView iv;
        @BindView(R.id.item_upload_elctric_contract_delete_iv)
        ImageView deleteIv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_upload_elctric_contract_add_iv)
        ImageView addIv;

        public AddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The handlers call the listener directly, so it must be set before any row can be tapped.
     * Positions passed to it are path-list indexes.
     */
    public interface OnTroubleshootingListener {
        void onAddClick();

        void onItemDelete(int position);

        void onItemClick(int position);
    }
}
