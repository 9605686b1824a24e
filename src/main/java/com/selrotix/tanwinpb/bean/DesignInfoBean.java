/*
 * Holds a project's design plan and four nested list types. Only capacity, deviceDemand,
 * deviceProviderType and designFiles have setters, so only these can be changed after the object
 * is built. The others, such as hasPlan, attType and reviewList, have getters only. Materials nest
 * three levels deep: each supplier lists device kinds, and each kind lists models with a count. A
 * list that was never filled is null rather than empty, so check for null before iterating.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * A project's design plan; also kept locally as a JSON draft.
 */
public class DesignInfoBean {

    /**
     * Defaults to false when absent.
     */
    private boolean hasPlan;
    /**
     * capacity and deviceDemand are free text. Parsing capacity as a number must allow for null or
     * non-numeric text.
     */
    private String capacity;
    private String deviceDemand;
    private int attType;
    private boolean selectDeviceFlag;
    /**
     * An int code that defaults to 0 when unset. The codes that can be chosen come from
     * deviceProviderList.
     */
    private int deviceProviderType;
    /**
     * Null until set. setDesignFiles replaces the whole list rather than adding to it.
     */
    private List<DesignFilesBean> designFiles;
    private List<ReviewListBean> reviewList;
    private List<DeviceProviderListBean> deviceProviderList;
    private List<SupplierListBean> supplierList;

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setDeviceDemand(String deviceDemand) {
        this.deviceDemand = deviceDemand;
    }

    public void setDeviceProviderType(int deviceProviderType) {
        this.deviceProviderType = deviceProviderType;
    }

    public void setDesignFiles(List<DesignFilesBean> designFiles) {
        this.designFiles = designFiles;
    }

    public boolean isHasPlan() {
        return hasPlan;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getDeviceDemand() {
        return deviceDemand;
    }

    public int getAttType() {
        return attType;
    }

    public boolean isSelectDeviceFlag() {
        return selectDeviceFlag;
    }

    public int getDeviceProviderType() {
        return deviceProviderType;
    }

    public List<DesignFilesBean> getDesignFiles() {
        return designFiles;
    }

    public List<ReviewListBean> getReviewList() {
        return reviewList;
    }

    public List<DeviceProviderListBean> getDeviceProviderList() {
        return deviceProviderList;
    }

    public List<SupplierListBean> getSupplierList() {
        return supplierList;
    }

    /**
     * One design file.
     */
    public static class DesignFilesBean {

        /**
         * A file URL and its thumbnail URL. Only url has a getter.
         */
        private String url;
        private String urlThumb;

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * There is no matching getter, so the thumbnail is read back only by serializing the
         * fields.
         */
        public void setUrlThumb(String urlThumb) {
            this.urlThumb = urlThumb;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One rejection of the design.
     */
    public static class ReviewListBean {

        private String reason;
        private String date;

        public String getReason() {
            return reason;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One choice of equipment provider.
     */
    public static class DeviceProviderListBean {

        /**
         * An int code paired with the text shown for it, info.
         */
        private int type;
        private String info;

        public int getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }
    }

    /**
     * One supplier's materials.
     */
    public static class SupplierListBean {

        private String supplierName;
        /**
         * Each supplier's device kinds. Each kind in turn holds its models in modelList.
         */
        private List<DeviceListBean> deviceList;

        public String getSupplierName() {
            return supplierName;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        /**
         * One device kind and its models.
         */
        public static class DeviceListBean {

            private String deviceName;
            private List<ModelListBean> modelList;

            public String getDeviceName() {
                return deviceName;
            }

            public List<ModelListBean> getModelList() {
                return modelList;
            }

            /**
             * One model and how many are ordered.
             */
            public static class ModelListBean {

                private String model;
                /**
                 * The number of this model ordered, 0 when absent. Totals across models must be
                 * summed by the caller.
                 */
                private int count;

                public String getModel() {
                    return model;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }
}
