/*
 * One page of settled orders, with the number of the page it came from.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * One page of earning details.
 */
public class EarningDetailBean {

    /**
     * The page this list belongs to. A caller paging forward can compare it with the page it asked
     * for.
     */
    private int pageNo;
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One settled order.
     */
    public static class ListBean {

        private String orderName;
        private String orderNo;
        /**
         * A decimal amount kept as text, for example "12.50". Parse it with BigDecimal rather than
         * float to keep the cents exact.
         */
        private String settlePrice;
        private String settleTime;

        public String getOrderName() {
            return orderName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public String getSettleTime() {
            return settleTime;
        }
    }
}
