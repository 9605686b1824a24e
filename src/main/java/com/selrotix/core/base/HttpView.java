package com.selrotix.core.base;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * Contract a page offers to network code for loading state, lifecycle binding and messages.
 */
public interface HttpView {
    /**
     * 加载中
     * @param hasLoad true 显示
     *                false 隐藏
     */
    void onLoading(boolean hasLoad);

    /**
     * 加载完成
     */
    void loadingFinished();
    /**
     * 绑定生命周期
     *
     * @return
     */
    <T> LifecycleTransformer<T> bindRecycler();

    /**
     * 显示信息
     * @param msg
     */
    void showMsg(String msg);
}
