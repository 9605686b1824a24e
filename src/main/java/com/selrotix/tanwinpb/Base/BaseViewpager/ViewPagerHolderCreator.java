package com.selrotix.tanwinpb.Base.BaseViewpager;

/**
 * Makes a new holder for each page a CommonViewPager shows.
 *
 * @param <VH> the holder type
 */
public interface ViewPagerHolderCreator<VH extends ViewPagerHolder> {

    /**
     * Called for each page; return a new holder, not a shared one.
     */
    VH createViewHolder();
}
