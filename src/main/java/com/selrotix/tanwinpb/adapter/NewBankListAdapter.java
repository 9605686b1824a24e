/*
 * Shows bank cards with the bank name, a masked card number, a card type looked up from the first
 * six digits, and an icon and background chosen by exact bank name. Row taps go to a
 * BankListAdapter.OnClickCallBack set through setOnClickCallBack, carrying only the row position.
 */
package com.selrotix.tanwinpb.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.bean.BanksListBean;
import com.selrotix.tanwinpb.utils.CommonViewHolder;
import com.selrotix.tanwinpb.utils.GetBankNameUtil;

import java.util.List;

public class NewBankListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private Context context;
    private List<BanksListBean.ListBean> list;
    /**
     * The callback type comes from BankListAdapter, so setOnClickCallBack takes that adapter's
     * listener type.
     */
    private BankListAdapter.OnClickCallBack onClickCallBack;


    public NewBankListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BanksListBean.ListBean> list) {
        this.list =list;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.getViewHolder(parent, R.layout.item_newbanklist);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        holder.setText(R.id.bankCard,list.get(position).getBankName());
        try {
            // Inserts a space after each four-digit group that is not at the end, so
            // "1234567812345678" becomes "1234 5678 1234 5678" with no trailing space.
            String bankCard = list.get(position).getCardNo().replaceAll("\\d{4}(?!$)", "$0 ");
            StringBuilder processedCardNo = new StringBuilder();
            for (int i = 0; i < bankCard.length(); i++) {
                char currentChar = bankCard.charAt(i);
                // 最后四位和空格保留原字符，其余字符替换为'*'
                if (i < bankCard.length() - 4 && currentChar != ' ') {
                    // For the 19-character "1234 5678 1234 5678", indices below 15 that are not
                    // spaces become '*', which gives "**** **** **** 5678". If the last group is
                    // shorter, its space counts among the kept four, so "... 7890 123" ends in "
                    // 123".
                    processedCardNo.append('*');
                } else {
                    processedCardNo.append(currentChar);
                }
            }
            // Runs only if masking succeeded. Any exception, such as a null card number, is
            // swallowed and the masked text is left as is for this bind.
            holder.setText(R.id.bankCard_id,processedCardNo.toString());
        }catch (Exception e){
        }

        // The first six characters of the card number are parsed as a long and passed to
        // GetBankNameUtil for the card type text, so the number needs at least six leading digits.
        // This step is outside the try, so a failure here is not caught.
        String bankName = list.get(position).getCardNo().substring(0, 6);
        holder.setText(R.id.bankType, GetBankNameUtil.getNameOfBank(context,Long.parseLong(bankName)));
        // Matching uses the exact bank name string. Any name not listed falls through to the
        // default icon and background.
        switch (list.get(position).getBankName()){
            case "招商银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_zhaoshang);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_zhaoshang);
                break;
            case "中国银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_zhongguo);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_zhongguo);
                break;
            case "中信银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_zhongxin);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_zhongxin);
                break;
            case "广东发展银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_guangfa);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_guangfa);
                break;
            case "兴业银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_xinye);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_xingye);
                break;
            case "中国民生银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_mingsheng);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_minsheng);
                break;
            case "华夏银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_huaxia);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_huaxia);
                break;
            case "交通银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_jiaotong);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_jiaotong);
                break;
            case "平安银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_pingan);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_pingan);
                break;
            case "中国工商银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_gongshang);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_gongshang);
                break;
            case "上海浦发银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_pufa);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_pufa);
                break;
            case "光大银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_guangda);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_guangda);
                break;
            case "中国农业银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_nongye);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_nongye);
                break;
            case "中国建设银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_jianshe);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_jianshe);
                break;
            case "中国邮政储蓄银行":
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_youzheng);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_youzheng);
                break;
            default:
                holder.setImage(R.id.bankCard_image,R.mipmap.bank_icon_other);
                holder.setBackground(R.id.layout_back,R.mipmap.bank_background_other);
                break;
        }
        // The listener captures the bind-time position and requires setOnClickCallBack to have
        // been called before a tap.
        holder.setViewClick(R.id.root_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCallBack.onClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void setOnClickCallBack(BankListAdapter.OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void onClick(int position);
    }
}
