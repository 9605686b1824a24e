package com.selrotix.core.http.listener;

/**
 * What a screen does with one request's answer; onError is optional.
 */
public abstract class HttpOnNextListener<T> {

    /**
     * 成功后回调方法
     */
    public abstract void onNext(T t);

    /**
     * 失败后回调方法
     */
    public void onError(Throwable e) {
    }
}
