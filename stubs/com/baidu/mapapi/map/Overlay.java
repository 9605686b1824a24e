/* Stand-in for Baidu map (com.baidu.mapapi.map): an overlay kept by BaiduMap, with the extra info the code attaches. Not the real SDK. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
