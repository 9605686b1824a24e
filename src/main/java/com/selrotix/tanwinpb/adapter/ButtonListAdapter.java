/*
 * Renders a row of buttons from a list of integer type codes. Each button is labelled with the
 * text ButtonTypeEnum.ofType returns for its code. A tap passes the code itself, not the position,
 * to the ClickListener. Each button's child_item container gets left and right margins that depend
 * on how many codes are held in data.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.enums.ButtonTypeEnum;
import com.selrotix.tanwinpb.utils.AppUtil;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class ButtonListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private List<Integer> data;
    private ClickListener clickListener;
    private Context context;

    public interface ClickListener {
        void click(int index);
    }

    public ButtonListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Integer> data) {
        this.data = data;

        notifyDataSetChanged();
    }

    public void setOnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_projectlist_clild);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.button_text, ButtonTypeEnum.ofType(data.get(position)).getInfo());

        LinearLayout button_text = holder.getView(R.id.child_item);
        holder.setViewClick(R.id.button_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from data when the button is tapped, so the listener gets the
                // type code at the bound position.
                clickListener.click(data.get(position));
            }
        });
        // The new params copy the container's existing width and height before the margins are
        // set.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(button_text.getLayoutParams());
        // One button gets a 122dp left margin, and two buttons get 44dp each. With three or more,
        // every button gets 16dp on the left and the last one also gets 16dp on the right, so the
        // row ends with the same gap it starts with. All values are converted by AppUtil.dip2px
        // before use.
        switch (getItemCount()) {
            case 1:
                lp.setMargins(AppUtil.dip2px(context, 122), 0, 0, 0);
                button_text.setLayoutParams(lp);
                break;
            case 2:
                lp.setMargins(AppUtil.dip2px(context, 44), 0, 0, 0);
                button_text.setLayoutParams(lp);
                break;
            case 3:
                if (position == data.size() - 1) {
                    lp.setMargins(AppUtil.dip2px(context, 16), 0, AppUtil.dip2px(context, 16), 0);
                    button_text.setLayoutParams(lp);
                } else {
                    lp.setMargins(AppUtil.dip2px(context, 16), 0, 0, 0);
                    button_text.setLayoutParams(lp);
                }
                break;
            default:
                if (position == data.size() - 1) {
                    lp.setMargins(AppUtil.dip2px(context, 16), 0, AppUtil.dip2px(context, 16), 0);
                    button_text.setLayoutParams(lp);
                } else {
                    lp.setMargins(AppUtil.dip2px(context, 16), 0, 0, 0);
                    button_text.setLayoutParams(lp);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
