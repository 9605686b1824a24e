/*
 * Serves a pager from two caller-set lists: fragments gives the pages and their count, and titles
 * gives the tab labels by the same position.
 */
package com.selrotix.tanwinpb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under a tab strip, one title per page.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds or null check here: titles must be set and hold at least as many
        // entries as fragments, or the tab strip fails on the first missing title.
        return titles.get(position);
    }
}
