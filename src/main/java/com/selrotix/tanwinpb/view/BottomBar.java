/*
 * Builds a horizontal row of text tabs and swaps the fragments they stand for inside one container
 * view. The chained setters fill four parallel lists (fragment, title, unchecked icon, checked
 * icon) that share an index. build turns each title into an equal-width tab and shows
 * firstChecked. switchFragment hides every added fragment, adds or shows the target, records
 * currentCheckedIndex and calls invalidate, which repaints each tab's colour and icon from that
 * index. The hosting context must be a FragmentActivity.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom tab bar: one tab per item (icon over title), each showing its fragment in the container.
 * Built in a chain: setContainer, setFirstChecked, setTitleBeforeAndAfterColor, addItem... and
 * build; the tab at currentCheckedIndex is drawn in the "after" colour and icon.
 */
public class BottomBar extends LinearLayout {

    /**
     * Index of the tab drawn as checked; switchFragment sets it and invalidate reads it.
     */
    public int currentCheckedIndex;
    private int containerId;
    private int firstChecked;
    private int titleColorBefore = Color.parseColor("#666666");
    private int titleColorAfter = Color.parseColor("#3164FF");
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> iconsBefore = new ArrayList<>();
    private final List<Integer> iconsAfter = new ArrayList<>();
    /**
     * Fragments already given to a transaction's add, so later switches show them instead of
     * adding them a second time.
     */
    private final Set<Fragment> added = new HashSet<>();
    private OnClickCallBack onClickCallBack;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Starts a new set of tabs whose fragments go into the view with this id.
     */
    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        fragments.clear();
        titles.clear();
        iconsBefore.clear();
        iconsAfter.clear();
        return this;
    }

    public BottomBar setFirstChecked(int firstChecked) {
        this.firstChecked = firstChecked;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        titleColorBefore = Color.parseColor(before);
        titleColorAfter = Color.parseColor(after);
        return this;
    }

    public BottomBar addItem(Fragment fragment, String title, int iconBefore, int iconAfter) {
        fragments.add(fragment);
        titles.add(title);
        iconsBefore.add(iconBefore);
        iconsAfter.add(iconAfter);
        return this;
    }

    /**
     * Makes the tabs and shows the first checked one.
     */
    public void build() {
        // Clears the tabs of an earlier build, so a second build does not double the row.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(position);
                    if (onClickCallBack != null) {
                        onClickCallBack.onClick(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly: four tabs each get a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // firstChecked must be a valid index into the added items; it defaults to 0.
        switchFragment(firstChecked);
    }

    /**
     * Shows the fragment of the tab at this position, hides the others and marks the tab checked.
     */
    public void switchFragment(int position) {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides every added fragment, the target included; the target is shown again below in the
        // same transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null && added.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        Fragment target = fragments.get(position);
        if (target != null) {
            // Set.add returns true only on the first switch to this fragment, which adds it to the
            // container; later switches only show it.
            if (added.add(target)) {
                transaction.add(containerId, target);
            } else {
                transaction.show(target);
            }
        }
        // Allowing state loss lets a tab switch commit even after the activity has saved its
        // state, where commit would throw.
        transaction.commitAllowingStateLoss();
        currentCheckedIndex = position;
        invalidate();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean checked = i == currentCheckedIndex;
            tab.setTextColor(checked ? titleColorAfter : titleColorBefore);
            // Both icon lists need an entry for every tab, since entry i of each is read for child
            // i.
            Drawable icon = ContextCompat.getDrawable(getContext(), checked ? iconsAfter.get(i) : iconsBefore.get(i));
            // Converts 24 dp to pixels, so at density 3 the icon is 72 pixels square;
            // setCompoundDrawables draws with the bounds as set.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, icon, null, null);
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {
        void onClick(int position);
    }
}
