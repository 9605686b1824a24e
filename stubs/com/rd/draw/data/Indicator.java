/* Stand-in for PageIndicatorView (com.rd.draw.data): the indicator's settings holder; the app only creates one and never reads it. Not the real library. */
package com.rd.draw.data;

public class Indicator {
}
