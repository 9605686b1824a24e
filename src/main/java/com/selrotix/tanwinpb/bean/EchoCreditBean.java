/*
 * Holds a project's credit materials in three lists. Each lender entry has five image slots. Every
 * slot has its own class with the same shape, url and urlThumb, but the classes are distinct
 * types, so one cannot be assigned to another slot. Moving an image between slots means copying
 * url and urlThumb into a new object. Setters exist for the lender and contract lists, so a draft
 * can be built in code. reviewList has only a getter.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * Credit materials of a project; also kept locally as a JSON draft.
 */
public class EchoCreditBean {

    /**
     * Null until set. setLenderInfoList replaces the whole list.
     */
    private List<LenderInfoListBean> lenderInfoList;
    private List<ContractFilesBean> contractFiles;
    /**
     * No setter, so code cannot replace it. It is filled only when the object is deserialized.
     */
    private List<ReviewListBean> reviewList;

    public void setLenderInfoList(List<LenderInfoListBean> lenderInfoList) {
        this.lenderInfoList = lenderInfoList;
    }

    public void setContractFiles(List<ContractFilesBean> contractFiles) {
        this.contractFiles = contractFiles;
    }

    public List<LenderInfoListBean> getLenderInfoList() {
        return lenderInfoList;
    }

    public List<ContractFilesBean> getContractFiles() {
        return contractFiles;
    }

    public List<ReviewListBean> getReviewList() {
        return reviewList;
    }

    /**
     * One borrower or co-borrower and the images signed for them; owner marks the owner.
     */
    public static class LenderInfoListBean {

        /**
         * Defaults to false, so an entry counts as the owner only when this is set to true.
         */
        private boolean owner;
        /**
         * Each image slot is null until set. Its getter then returns null, so check it before
         * reading url.
         */
        private GrantAuthImgBean grantAuthImg;
        private OneselfSignImgBean oneselfSignImg;
        private IdFrontImgBean idFrontImg;
        private IdBackImgBean idBackImg;
        private HandHeldImgBean handHeldImg;

        /**
         * Marks this entry as the owner.
         */
        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setGrantAuthImg(GrantAuthImgBean grantAuthImg) {
            this.grantAuthImg = grantAuthImg;
        }

        public void setOneselfSignImg(OneselfSignImgBean oneselfSignImg) {
            this.oneselfSignImg = oneselfSignImg;
        }

        public void setIdFrontImg(IdFrontImgBean idFrontImg) {
            this.idFrontImg = idFrontImg;
        }

        public void setIdBackImg(IdBackImgBean idBackImg) {
            this.idBackImg = idBackImg;
        }

        public void setHandHeldImg(HandHeldImgBean handHeldImg) {
            this.handHeldImg = handHeldImg;
        }

        public boolean isOwner() {
            return owner;
        }

        public GrantAuthImgBean getGrantAuthImg() {
            return grantAuthImg;
        }

        public OneselfSignImgBean getOneselfSignImg() {
            return oneselfSignImg;
        }

        public IdFrontImgBean getIdFrontImg() {
            return idFrontImg;
        }

        public IdBackImgBean getIdBackImg() {
            return idBackImg;
        }

        public HandHeldImgBean getHandHeldImg() {
            return handHeldImg;
        }

        /**
         * One uploaded image and its thumbnail.
         */
        public static class GrantAuthImgBean {

            /**
             * The full image URL and its thumbnail. Both have setters and getters.
             */
            private String url;
            private String urlThumb;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }
        }

        /**
         * One uploaded image and its thumbnail.
         */
        public static class OneselfSignImgBean {

            /**
             * Same shape as the other image slots, but not interchangeable with them.
             */
            private String url;
            private String urlThumb;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }
        }

        /**
         * One uploaded image and its thumbnail.
         */
        public static class IdFrontImgBean {

            /**
             * Front side of the ID card.
             */
            private String url;
            private String urlThumb;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }
        }

        /**
         * One uploaded image and its thumbnail.
         */
        public static class IdBackImgBean {

            /**
             * Back side of the ID card.
             */
            private String url;
            private String urlThumb;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }
        }

        /**
         * One uploaded image and its thumbnail.
         */
        public static class HandHeldImgBean {

            /**
             * Same url and urlThumb pair as the other slots.
             */
            private String url;
            private String urlThumb;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }
        }
    }

    /**
     * One uploaded contract page.
     */
    public static class ContractFilesBean {

        /**
         * Has setters for url and urlThumb but a getter only for url. The thumbnail is read back
         * only by serializing the fields.
         */
        private String url;
        private String urlThumb;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlThumb(String urlThumb) {
            this.urlThumb = urlThumb;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One rejection: its remark and date.
     */
    public static class ReviewListBean {

        /**
         * Both fields are text, and both have setters. A draft can therefore hold review rows
         * built in code.
         */
        private String remark;
        private String date;

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRemark() {
            return remark;
        }

        public String getDate() {
            return date;
        }
    }
}
