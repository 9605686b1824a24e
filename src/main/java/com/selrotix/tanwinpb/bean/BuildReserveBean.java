package com.selrotix.tanwinpb.bean;

/**
 * The booked delivery and installation times of a project, sent as JSON lists to
 * partner/build/reserve. Each slot is whole days or a span of hours, from start to end.
 */
public class BuildReserveBean {

    /**
     * 收货时间
     */
    public static class DeliveryDate {

        /**
         * There are no getters, so the field names are the JSON keys; renaming a field changes
         * what is sent.
         */
        private boolean allDay;
        private String startDate;
        private String overDate;

        public DeliveryDate(boolean allDay, String startDate, String overDate) {
            this.allDay = allDay;
            this.startDate = startDate;
            this.overDate = overDate;
        }
    }

    /**
     * 施工时间
     */
    public static class InstallDateBean {

        /**
         * This has the same shape as DeliveryDate but is a separate type, so one cannot stand in
         * for the other.
         */
        private boolean allDay;
        private String startDate;
        private String overDate;

        public InstallDateBean(boolean allDay, String startDate, String overDate) {
            this.allDay = allDay;
            this.startDate = startDate;
            this.overDate = overDate;
        }
    }
}
