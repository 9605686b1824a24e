/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): a view drawn under the titles that follows the pager. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Bounds of each title, in the indicator's own coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
