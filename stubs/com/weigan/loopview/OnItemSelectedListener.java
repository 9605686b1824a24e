/* Stand-in for LoopView (com.weigan.loopview): the callback a LoopView calls with the index its wheel settles on. Not the real library. */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
