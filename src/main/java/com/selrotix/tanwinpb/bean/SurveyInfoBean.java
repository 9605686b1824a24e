/*
 * Holds one project's site survey record as plain mutable data: an outer holder with a flag and a
 * ProjectInfoBean, which carries many text-valued measurements, owner and location details, and
 * lists of image and video entries. Nothing here validates, parses or derives values. Each setter
 * stores its argument as given and each getter returns the stored value or reference, so nulls,
 * empty strings and shared lists pass straight through. The toString methods produce readable
 * dumps of the record, and the nested image and video types share one three-field shape.
 */
package com.selrotix.tanwinpb.bean;

import java.util.List;

/**
 * The flag and projectInfo are set independently, and nothing here makes hasInfo true when
 * projectInfo is set or the reverse, so check both before reading survey details.
 */
public class SurveyInfoBean {
    /**
     * Defaults to false until setHasInfo is called.
     */
    private boolean hasInfo;
    /**
     * Null until setProjectInfo is called; toString then prints projectInfo=null.
     */
    private ProjectInfoBean projectInfo;

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public ProjectInfoBean getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfoBean projectInfo) {
        this.projectInfo = projectInfo;
    }

    @Override
    public String toString() {
        // Only projectInfo is printed, with its body supplied by the nested object's own toString;
        // hasInfo is left out of the string.
        return "SurveyInfoBean{" +
                "projectInfo=" + projectInfo +
                '}';
    }

    /**
     * Every measurement is kept as a String, even values that read as numbers such as heights,
     * thicknesses, coordinates or capacity, so any arithmetic needs parsing where it is used and
     * must cope with null or empty text. projectId is the only primitive field.
     */
    public static class ProjectInfoBean {
        private String address;
        private String area;
        /**
         * area and areaStr, like city and cityStr and province and provinceStr, are separate
         * fields with separate setters; nothing links them, so code that changes one must change
         * its partner itself.
         */
        private String areaStr;
        private String capacity;
        private String city;
        private String cityStr;
        private String houseHeight;
        private String latitude;
        private String longitude;
        private String meterAmpereValue;
        private String meterLocation;
        private String meterPhaseLine;
        private String ownerIdCard;
        private String ownerName;
        private String ownerPhone;
        private String parapetHigh;
        private String parapetThickness;
        /**
         * Primitive, so an unset id reads 0 rather than null, and an id of 0 cannot be told apart
         * from one that was never set.
         */
        private int projectId;
        private String province;
        private String provinceStr;
        private String remark;
        private String roofObstacle;
        private String roofParaA;
        private String roofParaA1;
        private String roofParaB;
        private String roofParaB1;
        private String roofParaB2;
        private String roofParaH;
        private String roofParaH1;
        /**
         * The Greek letter theta is part of the identifier, so the accessors are getRoofParaθ and
         * setRoofParaθ; any code that refers to this field by name must use that exact character,
         * and source files must be read with an encoding that keeps it.
         */
        private String roofParaθ;
        private String roofType;
        private String roofUse;
        private String sunRoomHigh;
        private String tileCanOpened;
        private String tileDepth;
        private String tileParaA;
        private String tileParaB;
        private String tileParaC;
        private String tileType;
        private String toward;
        /**
         * List references are stored and returned as is, with no copy, so a caller that adds to
         * the list it got from getProjectImgs changes this bean's data; each list is null until
         * its setter runs.
         */
        private List<ProjectImgsBean> projectImgs;
        private List<ProjectVideosBean> projectVideos;
        private String allTileCanOpened;
        private String sunRoomBaseType;
        /**
         * Reuses ProjectImgsBean for its entries, so each holds the same name, url and urlThumb
         * fields as the entries in projectImgs.
         */
        private List<ProjectImgsBean> otherImgs;
        private String boardNum;
        private String crystalType;
        private String flatRoofType;

        private String bevelRoofType;
        private String sunRoomType;
        private String materialType;
        private String boardThickness;

        @Override
        public String toString() {
            // Values for area, city, meterLocation, meterPhaseLine, province, roofObstacle,
            // roofType, roofUse, tileCanOpened and tileType are written without quotes, the rest
            // with them. Fields up to projectVideos appear, while tileDepth, allTileCanOpened,
            // otherImgs and the type, board and material fields are not printed. The theta label
            // is written as a Unicode escape that yields the same character as the field name.
            // projectVideos shows each entry by Object's default text, since ProjectVideosBean has
            // no toString.
            return "ProjectInfoBean{" +
                    "address='" + address + '\'' +
                    ", area=" + area +
                    ", areaStr='" + areaStr + '\'' +
                    ", capacity='" + capacity + '\'' +
                    ", city=" + city +
                    ", cityStr='" + cityStr + '\'' +
                    ", houseHeight='" + houseHeight + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", meterAmpereValue='" + meterAmpereValue + '\'' +
                    ", meterLocation=" + meterLocation +
                    ", meterPhaseLine=" + meterPhaseLine +
                    ", ownerIdCard='" + ownerIdCard + '\'' +
                    ", ownerName='" + ownerName + '\'' +
                    ", ownerPhone='" + ownerPhone + '\'' +
                    ", parapetHigh='" + parapetHigh + '\'' +
                    ", parapetThickness='" + parapetThickness + '\'' +
                    ", projectId=" + projectId +
                    ", province=" + province +
                    ", provinceStr='" + provinceStr + '\'' +
                    ", remark='" + remark + '\'' +
                    ", roofObstacle=" + roofObstacle +
                    ", roofParaA='" + roofParaA + '\'' +
                    ", roofParaA1='" + roofParaA1 + '\'' +
                    ", roofParaB='" + roofParaB + '\'' +
                    ", roofParaB1='" + roofParaB1 + '\'' +
                    ", roofParaB2='" + roofParaB2 + '\'' +
                    ", roofParaH='" + roofParaH + '\'' +
                    ", roofParaH1='" + roofParaH1 + '\'' +
                    ", roofPara" + "\u03B8" + "='" + roofParaθ + '\'' +
                    ", roofType=" + roofType +
                    ", roofUse=" + roofUse +
                    ", sunRoomHigh='" + sunRoomHigh + '\'' +
                    ", tileCanOpened=" + tileCanOpened+
                    ", tileParaA='" + tileParaA + '\'' +
                    ", tileParaB='" + tileParaB + '\'' +
                    ", tileParaC='" + tileParaC + '\'' +
                    ", tileType=" + tileType +
                    ", toward='" + toward + '\'' +
                    ", projectImgs=" + projectImgs +
                    ", projectVideos=" + projectVideos +
                    '}';
        }

        /**
         * allTileCanOpened is a separate field from tileCanOpened; setting one leaves the other
         * untouched.
         */
        public String getAllTileCanOpened() {
            return allTileCanOpened;
        }

        public void setAllTileCanOpened(String allTileCanOpened) {
            this.allTileCanOpened = allTileCanOpened;
        }

        public String getSunRoomBaseType() {
            return sunRoomBaseType;
        }

        public void setSunRoomBaseType(String sunRoomBaseType) {
            this.sunRoomBaseType = sunRoomBaseType;
        }

        /**
         * Returns the stored list itself, or null when unset, like the other list getters.
         */
        public List<ProjectImgsBean> getOtherImgs() {
            return otherImgs;
        }

        public void setOtherImgs(List<ProjectImgsBean> otherImgs) {
            this.otherImgs = otherImgs;
        }

        public String getBoardNum() {
            return boardNum;
        }

        public void setBoardNum(String boardNum) {
            this.boardNum = boardNum;
        }

        public String getCrystalType() {
            return crystalType;
        }

        public void setCrystalType(String crystalType) {
            this.crystalType = crystalType;
        }

        public String getFlatRoofType() {
            return flatRoofType;
        }

        public void setFlatRoofType(String flatRoofType) {
            this.flatRoofType = flatRoofType;
        }

        public String getSunRoomType() {
            return sunRoomType;
        }

        public void setSunRoomType(String sunRoomType) {
            this.sunRoomType = sunRoomType;
        }

        public String getBevelRoofType() {
            return bevelRoofType;
        }

        public void setBevelRoofType(String bevelRoofType) {
            this.bevelRoofType = bevelRoofType;
        }

        public String getMaterialType() {
            return materialType;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public String getBoardThickness() {
            return boardThickness;
        }

        public void setBoardThickness(String boardThickness) {
            this.boardThickness = boardThickness;
        }

        /**
         * One of two readers of tileCanOpened, the other being isTileCanOpened further down; both
         * return the same field.
         */
        public String getTileCanOpened() {
            return tileCanOpened;
        }

        /**
         * tileDepth has accessors here but is left out of toString, so it only shows up when read
         * directly.
         */
        public String getTileDepth() {
            return tileDepth;
        }

        public void setTileDepth(String tileDepth) {
            this.tileDepth = tileDepth;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public void setAreaStr(String areaStr) {
            this.areaStr = areaStr;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getHouseHeight() {
            return houseHeight;
        }

        public void setHouseHeight(String houseHeight) {
            this.houseHeight = houseHeight;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMeterAmpereValue() {
            return meterAmpereValue;
        }

        public void setMeterAmpereValue(String meterAmpereValue) {
            this.meterAmpereValue = meterAmpereValue;
        }

        public String getMeterLocation() {
            return meterLocation;
        }

        public void setMeterLocation(String meterLocation) {
            this.meterLocation = meterLocation;
        }

        public String getMeterPhaseLine() {
            return meterPhaseLine;
        }

        public void setMeterPhaseLine(String meterPhaseLine) {
            this.meterPhaseLine = meterPhaseLine;
        }

        public String getOwnerIdCard() {
            return ownerIdCard;
        }

        public void setOwnerIdCard(String ownerIdCard) {
            this.ownerIdCard = ownerIdCard;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getParapetHigh() {
            return parapetHigh;
        }

        public void setParapetHigh(String parapetHigh) {
            this.parapetHigh = parapetHigh;
        }

        public String getParapetThickness() {
            return parapetThickness;
        }

        public void setParapetThickness(String parapetThickness) {
            this.parapetThickness = parapetThickness;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRoofObstacle() {
            return roofObstacle;
        }

        public void setRoofObstacle(String roofObstacle) {
            this.roofObstacle = roofObstacle;
        }

        public String getRoofParaA() {
            return roofParaA;
        }

        public void setRoofParaA(String roofParaA) {
            this.roofParaA = roofParaA;
        }

        public String getRoofParaA1() {
            return roofParaA1;
        }

        public void setRoofParaA1(String roofParaA1) {
            this.roofParaA1 = roofParaA1;
        }

        public String getRoofParaB() {
            return roofParaB;
        }

        public void setRoofParaB(String roofParaB) {
            this.roofParaB = roofParaB;
        }

        public String getRoofParaB1() {
            return roofParaB1;
        }

        public void setRoofParaB1(String roofParaB1) {
            this.roofParaB1 = roofParaB1;
        }

        public String getRoofParaB2() {
            return roofParaB2;
        }

        public void setRoofParaB2(String roofParaB2) {
            this.roofParaB2 = roofParaB2;
        }

        public String getRoofParaH() {
            return roofParaH;
        }

        public void setRoofParaH(String roofParaH) {
            this.roofParaH = roofParaH;
        }

        public String getRoofParaH1() {
            return roofParaH1;
        }

        public void setRoofParaH1(String roofParaH1) {
            this.roofParaH1 = roofParaH1;
        }

        public String getRoofParaθ() {
            return roofParaθ;
        }

        public void setRoofParaθ(String roofParaθ) {
            this.roofParaθ = roofParaθ;
        }

        public String getRoofType() {
            return roofType;
        }

        public void setRoofType(String roofType) {
            this.roofType = roofType;
        }

        public String getRoofUse() {
            return roofUse;
        }

        public void setRoofUse(String roofUse) {
            this.roofUse = roofUse;
        }

        public String getSunRoomHigh() {
            return sunRoomHigh;
        }

        public void setSunRoomHigh(String sunRoomHigh) {
            this.sunRoomHigh = sunRoomHigh;
        }

        /**
         * Returns a String despite the is prefix, the same value getTileCanOpened gives;
         * setTileCanOpened is the only method that writes the field.
         */
        public String isTileCanOpened() {
            return tileCanOpened;
        }

        public void setTileCanOpened(String tileCanOpened) {
            this.tileCanOpened = tileCanOpened;
        }

        public String getTileParaA() {
            return tileParaA;
        }

        public void setTileParaA(String tileParaA) {
            this.tileParaA = tileParaA;
        }

        public String getTileParaB() {
            return tileParaB;
        }

        public void setTileParaB(String tileParaB) {
            this.tileParaB = tileParaB;
        }

        public String getTileParaC() {
            return tileParaC;
        }

        public void setTileParaC(String tileParaC) {
            this.tileParaC = tileParaC;
        }

        public String getTileType() {
            return tileType;
        }

        public void setTileType(String tileType) {
            this.tileType = tileType;
        }

        public String getToward() {
            return toward;
        }

        public void setToward(String toward) {
            this.toward = toward;
        }

        /**
         * The returned list is the instance this bean holds, so check for null before iterating
         * and expect edits to be visible to every other holder of the bean.
         */
        public List<ProjectImgsBean> getProjectImgs() {
            return projectImgs;
        }

        public void setProjectImgs(List<ProjectImgsBean> projectImgs) {
            this.projectImgs = projectImgs;
        }

        /**
         * Same sharing and null rules as getProjectImgs.
         */
        public List<ProjectVideosBean> getProjectVideos() {
            return projectVideos;
        }

        public void setProjectVideos(List<ProjectVideosBean> projectVideos) {
            this.projectVideos = projectVideos;
        }

        /**
         * Image entry with a name, a url and a thumbnail url, all text and all null until set; it
         * is the element type of both projectImgs and otherImgs.
         */
        public static class ProjectImgsBean {
            private String name;
            private String url;
            private String urlThumb;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }

            /**
             * Every field is quoted, so an unset name prints as name='null' rather than as an
             * empty value.
             */
            @Override
            public String toString() {
                return "ProjectImgsBean{" +
                        "name='" + name + '\'' +
                        ", url='" + url + '\'' +
                        ", urlThumb='" + urlThumb + '\'' +
                        '}';
            }
        }

        /**
         * Same three fields as ProjectImgsBean, but it is a separate type without toString, so the
         * two entry kinds cannot share one list, and printing a video entry gives only the class
         * name and hash code.
         */
        public static class ProjectVideosBean {
            private String name;
            private String url;
            private String urlThumb;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlThumb() {
                return urlThumb;
            }

            public void setUrlThumb(String urlThumb) {
                this.urlThumb = urlThumb;
            }
        }
    }
}
