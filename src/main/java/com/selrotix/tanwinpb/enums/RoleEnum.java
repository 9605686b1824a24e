/*
 * Defines the four user role types as codes 1 to 4 with labels, and ofType turns a stored role
 * code into its constant or null.
 */
package com.selrotix.tanwinpb.enums;

/*
    角色类型 : 1.并网,2.施工,3.市场,4.运维
 */
public enum  RoleEnum {
	TYPE1(1, "并网"),
	TYPE2(2, "施工"),
	TYPE3(3, "市场"),
	TYPE4(4, "运维");

	private int type;
	private String info;

	RoleEnum(int type, String info) {
		this.type = type;
		this.info = info;
	}

	/**
	 * The loop returns on the first match; a null input skips it and yields null.
	 */
	public static RoleEnum ofType(Integer type) {
		if (type != null) {
			for (RoleEnum re : values()) {
				if (re.type == type) {
					return re;
				}
			}
		}
		return null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
