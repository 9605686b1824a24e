/* Stand-in for Baidu map (com.baidu.mapapi.map): options an overlay is built from. Not the real SDK. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
