/*
 * Lists BanksListBean entries as bank cards. Each card shows the bank name, the last four
 * characters of the card number, an icon picked by the exact bank name, and a mark shown only when
 * the entry's check flag is set. A tap anywhere on the row reports its position to the
 * OnClickCallBack. The adapter does not change check flags itself, so the caller updates them and
 * calls setData to redraw.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private Context context;
    private List<BanksListBean.ListBean> list;
    private OnClickCallBack onClickCallBack;

    public BankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row. A null list shows nothing, because
     * getItemCount then returns 0.
     */
    public void setData(List<BanksListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_banklist);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.setText(R.id.bankCard, list.get(position).getBankName());
        // substring(length - 4) keeps the last four characters. For a 16-digit card number it
        // starts at index 12. The result gets a prefix string and is wrapped in full-width
        // parentheses.
        holder.setText(R.id.bankCard_id, "（尾号" + list.get(position).getCardNo().substring(list.get(position).getCardNo().length() - 4) + "）");
        // A String switch compares with equals, so only an exact match of the full Chinese bank
        // name picks a specific icon. Extra spaces or a short form of the name fall through to
        // default.
        switch (list.get(position).getBankName()) {
            case "中国工商银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_gongshang);
                break;
            case "中国银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_zhongguo);
                break;
            case "中国农业银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_nongye);
                break;
            case "中国建设银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_jianshe);
                break;
            case "交通银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_jiaotong);
                break;
            case "上海浦发银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_pufa);
                break;
            case "中国民生银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_mingsheng);
                break;
            case "招商银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_zhaoshang);
                break;
            case "中国邮政储蓄银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_youzheng);
                break;
            case "兴业银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_xinye);
                break;
            case "平安银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_pingan);
                break;
            case "中信银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_zhongxin);
                break;
            case "华夏银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_huaxia);
                break;
            case "广东发展银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_guangfa);
                break;
            case "光大银行":
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_guangda);
                break;

            // Any name not listed gets the generic icon, so a recycled row always has its image
            // replaced.
            default:
                holder.setImage(R.id.bankCard_image, R.mipmap.bank_icon_other);
                break;
        }
        holder.setViewClick(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallBack.onClick(position);
            }
        });
        // Both branches set visibility, so a recycled row never keeps the mark from its previous
        // entry.
        if (list.get(position).isCheck()) {
            holder.setVisibility(R.id.choose, true);
        } else {
            holder.setVisibility(R.id.choose, false);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnClickCallBack {
        void onClick(int position);
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
