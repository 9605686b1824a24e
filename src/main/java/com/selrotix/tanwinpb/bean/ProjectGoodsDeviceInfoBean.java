/*
 * Holds a project's owner contact, address and date alongside a two-level device list. Each
 * ListEntity is one category, named by deviceName. Its DevicesEntity rows are the single devices,
 * each with a supplier, model, serial and scan state. Every field is a plain mutable value with a
 * matching setter and getter, so the object only carries data and checks nothing; list fields stay
 * null until set.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Devices shipped or installed for a project, grouped by device category.
 */
public class ProjectGoodsDeviceInfoBean {

    private String ownerName;
    private String ownerPhone;
    private String address;
    private String date;
    /**
     * Null until setList is called; the getter returns the same list object, so a caller that
     * changes it changes this bean's contents.
     */
    private List<ListEntity> list;

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {

        private String deviceName;
        /**
         * Holds the category's devices; each row also has its own deviceName, kept apart from the
         * category's name above it.
         */
        private List<DevicesEntity> devices;

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDevices(List<DevicesEntity> devices) {
            this.devices = devices;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public List<DevicesEntity> getDevices() {
            return devices;
        }

        /**
         * One device; colorStatus 0 is not yet scanned, any other value scanned.
         */
        public static class DevicesEntity {

            private String deviceName;
            private String supplierName;
            private String model;
            private String sn;
            /**
             * As an int field this defaults to 0, so a row built without setColorStatus reads as
             * not yet scanned.
             */
            private int colorStatus;

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setColorStatus(int colorStatus) {
                this.colorStatus = colorStatus;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getModel() {
                return model;
            }

            public String getSn() {
                return sn;
            }

            public int getColorStatus() {
                return colorStatus;
            }
        }
    }
}
