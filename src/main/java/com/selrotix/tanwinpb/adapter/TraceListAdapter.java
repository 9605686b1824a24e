/*
 * Draws a vertical timeline of project workflow nodes, one row per node with its date, its text
 * and an optional action button. The row's place in the list picks one of three view types. These
 * only decide whether the connecting lines above and below the dot are shown, so the first row has
 * no line above and the last none below. When a node carries an action code from 1 to 6, the row
 * shows a labelled button, and tapping it hands that code to the registered ClickListener.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.ProjectDetailBean;

import java.util.List;

/**
 * 流程跟踪列表
 */

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given and must not be null, since getItemCount reads its size without a check.
     */
    private List<ProjectDetailBean.NodeListBean> nodeList;
    private LayoutInflater inflater;
    /**
     * 顶部item的viewtype
     */
    private static final int TYPE_TOP = 0;
    /**
     * 中部item的viewtype
     */
    private static final int TYPE_NORMAL = 1;
    /**
     * 底部item的viewtype
     */
    private static final int TYPE_BOTTOM = 2;

    public TraceListAdapter(Context context, List<ProjectDetailBean.NodeListBean> nodeList) {
        inflater = LayoutInflater.from(context);
        this.nodeList = nodeList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three view types share one layout; onBindViewHolder sets the lines for each.
        return new ViewHolder(inflater.inflate(R.layout.item_traceline, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // INVISIBLE keeps the top line's space in the layout, while GONE on the last row removes
        // the bottom line's space as well.
        if (getItemViewType(position) == TYPE_TOP) {
            itemHolder.tvTopLine.setVisibility(View.INVISIBLE);
            itemHolder.tvBottomLine.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_NORMAL) {
            itemHolder.tvTopLine.setVisibility(View.VISIBLE);
            itemHolder.tvBottomLine.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_BOTTOM) {
            itemHolder.tvBottomLine.setVisibility(View.GONE);
            itemHolder.tvTopLine.setVisibility(View.VISIBLE);
        }
        itemHolder.bindHolder(nodeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return nodeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a single-node list gets TYPE_TOP and keeps its bottom
        // line. With three nodes the types run 0 TOP, 1 NORMAL, 2 BOTTOM.
        if (position == 0) {
            return TYPE_TOP;
        } else if (position == nodeList.size() - 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAcceptTime;
        private TextView tvAcceptStation;
        private TextView tvTopLine;
        private TextView tvBottomLine;
        private ImageView tvDot;
        private TextView button;
        /**
         * Taken from the freshly inflated view before any red is applied, so it holds the layout's
         * own colours for resetting reused rows.
         */
        private ColorStateList defaultStationColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAcceptTime = itemView.findViewById(R.id.tvAcceptTime);
            tvAcceptStation = itemView.findViewById(R.id.tvAcceptStation);
            defaultStationColors = tvAcceptStation.getTextColors();
            tvTopLine = itemView.findViewById(R.id.tvTopLine);
            tvBottomLine = itemView.findViewById(R.id.tvBottomLine);
            tvDot = itemView.findViewById(R.id.tvDot);
            button = itemView.findViewById(R.id.button);

        }

        public void bindHolder(ProjectDetailBean.NodeListBean nodeListBean, int position) {
            tvAcceptTime.setText(nodeListBean.getDate());
            // A non-empty reason is appended in brackets and the text is drawn in red. The colour
            // is restored to the layout default in the else branch.
            if(nodeListBean.getReason()!=null&&!nodeListBean.getReason().equals("")){
                tvAcceptStation.setText(nodeListBean.getInfo()+"("+nodeListBean.getReason()+")");
                tvAcceptStation.setTextColor(Color.parseColor("#F8403F"));
            }else{
                tvAcceptStation.setText(nodeListBean.getInfo());
                tvAcceptStation.setTextColor(defaultStationColors);
            }
            // Codes 1 to 6 each set their own label and show the button; any other code hides it.
            // Visibility is set in every branch because the holder may be reused.
            switch (nodeListBean.getButton()) {
                case 1:
                    button.setText("指派勘测设计");
                    button.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    button.setText("变更勘测设计");
                    button.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    button.setText("指派风控");
                    button.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    button.setText("变更风控");
                    button.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    button.setText("指派施工");
                    button.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    button.setText("变更施工");
                    button.setVisibility(View.VISIBLE);
                    break;
                default:
                    button.setVisibility(View.GONE);
                    break;
            }
            // A new listener is attached on each bind so it reads this row's node. The code is
            // read again at tap time, and clickListener must be set by then.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.click(nodeListBean.getButton());
                }
            });

        }
    }

    /**
     * Rebinds every row after the listener changes.
     */
    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    private ClickListener clickListener;

    public interface ClickListener {
        void click(int button);
    }
}
