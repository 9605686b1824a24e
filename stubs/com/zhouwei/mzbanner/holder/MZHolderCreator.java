/* Stand-in for MZBanner (com.zhouwei.mzbanner.holder): makes a new view holder for each banner page. Not the real library. */
package com.zhouwei.mzbanner.holder;

/** Called once per page the banner builds, so every page gets its own holder. */
public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
