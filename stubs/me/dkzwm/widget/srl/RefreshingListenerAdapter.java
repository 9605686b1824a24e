/* Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl): the listener SmoothRefreshLayout calls when a refresh or load-more begins. Not the real library. */
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter {

    /** Called with true when a refresh begins (pull or autoRefresh), false for a load-more. */
    public void onRefreshBegin(boolean isRefresh) {
    }
}
