/* Stand-in for MZBanner (com.zhouwei.mzbanner.holder): a banner page's view maker and binder. Not the real library. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one page's view and fills it with the item at position. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
