/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): a tab title view that shows how selected it is. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** 1 when this title's page is shown, 0 when far from it, in between while the pager scrolls. */
    void onSelectedFraction(float fraction);
}
