/*
 * Keeps a view of type T in v from attach until dettach sets it back to null; onCreate and
 * onResume are empty hooks for subclasses.
 */
package com.selrotix.core.base;

public abstract class BasePresenter <T>{

    public T v;

    public void attach(T mView) {
        v = mView;
    }

    /**
     * 初始化方法（在绑定后调用）
     */
    public void onCreate(){};

    /**
     * 返回当前页面（如有需要）
     */
    public void onResume(){};

    /**
     * 解绑定
     */
    public void dettach(){
        v = null;
    }
}
