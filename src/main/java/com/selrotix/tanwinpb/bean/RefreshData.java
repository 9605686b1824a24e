/*
 * Declares no fields or methods, so its instances hold no data.
 */
package com.selrotix.tanwinpb.bean;

public class RefreshData {
}
