/*
 * Encodes meter phase-line categories as codes 1 to 4 with display labels; ofType resolves a code
 * back, returning null for null or any other value.
 */
package com.selrotix.tanwinpb.enums;

/*
    电表关联属性 : MeterPhaseLineEnum
 */
public enum  MeterPhaseLineEnum {
	SIMPLEX(1, "居民单相"),
	THREE_PHASE(2, "居民三相"),
	THREE_SHOP(3, "商用单相"),
	THREE_TWO(4, "商用三相");

	private int type;
	private String info;

	MeterPhaseLineEnum(int type, String info) {
		this.type = type;
		this.info = info;
	}

	/**
	 * Each constant's current code is compared against the unboxed argument in declaration order.
	 */
	public static MeterPhaseLineEnum ofType(Integer type) {
		if (type != null) {
			for (MeterPhaseLineEnum mple : values()) {
				if (mple.type == type) {
					return mple;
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
