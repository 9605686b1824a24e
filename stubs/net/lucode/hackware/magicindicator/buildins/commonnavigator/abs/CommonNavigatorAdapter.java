/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): the app-written adapter giving a CommonNavigator its tab count, title views and indicator. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    /**
     * Read once per build. There is no notifyDataSetChanged here, unlike the library.
     */
    public abstract int getCount();

    /** The returned object must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The returned object must be a View, or null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
