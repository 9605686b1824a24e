package com.selrotix.core.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.selrotix.core.base.InterFace.HandleBackInterface;

import java.util.List;

/**
 * Passes a back press down to the visible child fragments that handle it, or pops the child back
 * stack.
 */
public class HandleBackUtil {

    /**
     * @return true when a child fragment used the back press
     */
    public static boolean handleBackPress(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        // A null list and null entries are both skipped.
        if (fragments != null) {
            // Walked from the end, so the most recently added child is asked first.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment child = fragments.get(i);
                // Only a visible child that implements the interface is asked, and the first that
                // takes the press ends the search.
                if (child != null && child.isVisible() && child instanceof HandleBackInterface
                        && ((HandleBackInterface) child).onBackPressed()) {
                    return true;
                }
            }
        }
        // No child used the press, so the child back stack is popped if it has entries. False
        // leaves the press to the caller.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }
}
