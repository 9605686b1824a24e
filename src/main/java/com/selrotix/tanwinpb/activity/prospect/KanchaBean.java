/*
 * Plain data holder for one survey entry: location, customer contact, orientation, room and
 * material details, all stored as strings except an integer room type. It has no logic; each
 * getter returns its field unchanged and each setter overwrites it, with no checks, conversion or
 * defaults. Every field except projectId is public, so callers may read and write either directly
 * or through the accessors, and both reach the same storage.
 */
package com.selrotix.tanwinpb.activity.prospect;

/**
 * Every String field starts as null and roomType starts as 0 until a setter or a direct assignment
 * fills it, so readers must handle unset values.
 */
public class KanchaBean {
    public String locationName;//位置名字
    public String locationValue;//位置解释
    public String locationPosition;
    public String address;//地址
    public String name;//客户名称
    public String phone;//电话
    public String dirction;//项目朝向
    public String positonxy;//xy坐标
    public String roomHeight;//房间高度
    /**
     * roombar and roombarvalue are separate fields, and setting one does not change the other.
     */
    public String roombar;
    public String roombarvalue;
    /**
     * The three ziroomType fields are three independent slots rather than a list, so a fourth
     * value has nowhere to go without a new field.
     */
    public String ziroomType1;//子房间
    public String ziroomType2;//子房间
    public String ziroomType3;//子房间
    public String dingbiaoType;
    public String zujian;
    public String yangdiji;//样地基
    public String wapianType;
    public String wapianshen;
    public String cailiaotype;
    public String quancanjie;//全茬接
    public String banshu;//板数
    public String canjie;//残接
    public String yanggao;
    public String yuzhihou;
    /**
     * roomTypeValue is a separate string, and nothing in this class keeps it consistent with the
     * integer roomType below.
     */
    public String roomTypeValue;
    /**
     * Being a primitive int, roomType can never be null; an entry whose type was never set reads
     * as 0, which cannot be told apart from an explicit 0.
     */
    public int roomType; //房间类型
    /**
     * projectId is the only private field, so code outside the class can reach it only through
     * getProjectId and setProjectId.
     */
    private String projectId;

    public String getQuancanjie() {
        return quancanjie;
    }

    public void setQuancanjie(String quancanjie) {
        this.quancanjie = quancanjie;
    }

    public String getYangdiji() {
        return yangdiji;
    }

    public void setYangdiji(String yangdiji) {
        this.yangdiji = yangdiji;
    }

    public String getZujian() {
        return zujian;
    }

    public void setZujian(String zujian) {
        this.zujian = zujian;
    }

    public String getBanshu() {
        return banshu;
    }

    public void setBanshu(String banshu) {
        this.banshu = banshu;
    }

    public String getZiroomType2() {
        return ziroomType2;
    }

    public void setZiroomType2(String ziroomType2) {
        this.ziroomType2 = ziroomType2;
    }

    public String getZiroomType3() {
        return ziroomType3;
    }

    public void setZiroomType3(String ziroomType3) {
        this.ziroomType3 = ziroomType3;
    }

    public String getCailiaotype() {
        return cailiaotype;
    }

    public void setCailiaotype(String cailiaotype) {
        this.cailiaotype = cailiaotype;
    }

    public String getYanggao() {
        return yanggao;
    }

    public void setYanggao(String yanggao) {
        this.yanggao = yanggao;
    }

    public String getYuzhihou() {
        return yuzhihou;
    }

    public void setYuzhihou(String yuzhihou) {
        this.yuzhihou = yuzhihou;
    }

    public int getRoomType() {
        return roomType;
    }

    /**
     * Takes a primitive int, so there is no null case to handle here, unlike the String setters.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationValue() {
        return locationValue;
    }

    public void setLocationValue(String locationValue) {
        this.locationValue = locationValue;
    }

    public String getLocationPosition() {
        return locationPosition;
    }

    public void setLocationPosition(String locationPosition) {
        this.locationPosition = locationPosition;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDirction() {
        return dirction;
    }

    public void setDirction(String dirction) {
        this.dirction = dirction;
    }

    public String getPositonxy() {
        return positonxy;
    }

    public void setPositonxy(String positonxy) {
        this.positonxy = positonxy;
    }

    public String getRoomHeight() {
        return roomHeight;
    }

    public void setRoomHeight(String roomHeight) {
        this.roomHeight = roomHeight;
    }

    public String getRoombar() {
        return roombar;
    }

    public void setRoombar(String roombar) {
        this.roombar = roombar;
    }

    public String getZiroomType1() {
        return ziroomType1;
    }

    /**
     * The parameter is named ziroomType but the value is stored in ziroomType1; ziroomType2 and
     * ziroomType3 have their own setters.
     */
    public void setZiroomType1(String ziroomType) {
        this.ziroomType1 = ziroomType;
    }

    public String getDingbiaoType() {
        return dingbiaoType;
    }

    public void setDingbiaoType(String dingbiaoType) {
        this.dingbiaoType = dingbiaoType;
    }

    public String getWapianType() {
        return wapianType;
    }

    public void setWapianType(String wapianType) {
        this.wapianType = wapianType;
    }

    public String getWapianshen() {
        return wapianshen;
    }

    public void setWapianshen(String wapianshen) {
        this.wapianshen = wapianshen;
    }

    public String getCanjie() {
        return canjie;
    }

    public void setCanjie(String canjie) {
        this.canjie = canjie;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Stores whatever id string is passed, null included, and replaces any earlier value.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoomTypeValue() {
        return roomTypeValue;
    }

    public void setRoomTypeValue(String roomTypeValue) {
        this.roomTypeValue = roomTypeValue;
    }
}
