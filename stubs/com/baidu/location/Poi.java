/* Stand-in for Baidu location (com.baidu.location): a point of interest near a fix; none are ever found here. Not the real SDK. */
package com.baidu.location;

public class Poi {

    private Poi() {
    }
}
