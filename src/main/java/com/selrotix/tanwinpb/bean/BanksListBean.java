/*
 * The outer list holder is not Parcelable, but each card is. A single card can therefore be passed
 * between components, while the list is only a plain holder. The setters let a card be built in
 * code as well as read from a Parcel.
 */
package com.selrotix.tanwinpb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's bank cards.
 */
public class BanksListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bank card; cardId is what a withdrawal sends, cardNo the printed number.
     */
    public static class ListBean implements Parcelable {

        /**
         * An int, so it is written with writeInt and read with readInt. Keep that pairing if the
         * type changes.
         */
        private int cardId;
        private String bankName;
        private String cardNo;
        private boolean check;

        public ListBean() {
        }

        /**
         * Must read in the same order as writeToParcel: cardId, bankName, cardNo, check.
         */
        protected ListBean(Parcel in) {
            cardId = in.readInt();
            bankName = in.readString();
            cardNo = in.readString();
            check = in.readByte() != 0;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        /**
         * Marks the selected card. It is also written into the parcel, so the selection survives
         * being passed on.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getCardId() {
            return cardId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public boolean isCheck() {
            return check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cardId);
            dest.writeString(bankName);
            dest.writeString(cardNo);
            // Written as one byte, 1 for true and 0 for false.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        /**
         * Android rebuilds a card from a Parcel through this field.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
