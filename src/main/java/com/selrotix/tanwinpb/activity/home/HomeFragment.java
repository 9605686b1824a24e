/*
 * Shows a React Native root view as a fragment: newInstance stores the given ReactRootView, and
 * onCreateView returns that same view instead of inflating the layout from getLayoutId.
 */
package com.selrotix.tanwinpb.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.selrotix.core.base.HttpFragment;
import com.selrotix.tanwinpb.R;

public class HomeFragment extends HttpFragment {

    private ReactRootView mReactRootView;

    @Override
    protected int getLayoutId() {  return R.layout.activity_homepage; }

    public static HomeFragment newInstance(ReactRootView mReactRootView) {

        HomeFragment fragment = new HomeFragment();
        fragment.mReactRootView=mReactRootView;
        return fragment;
    }

    /**
     * Nothing to set up here; all content is in the React root view.
     */
    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return mReactRootView;
    }

}
