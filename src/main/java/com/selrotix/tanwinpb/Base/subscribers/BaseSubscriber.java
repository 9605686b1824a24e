package com.selrotix.tanwinpb.Base.subscribers;

import android.content.Context;

import com.selrotix.core.base.HttpView;
import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.utils.LogUtils;
import com.selrotix.core.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber for every request: tells the page when loading starts and ends, shows an error's
 * message when it has a context, and hands the answer or the error to the listener.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    private HttpOnNextListener<T> listener;
    private HttpView view;
    private Context context;

    /**
     * No page is given, so loading start and end go nowhere, and only the listener hears answers
     * and errors.
     */
    public BaseSubscriber(HttpOnNextListener<T> listener) {
        this(listener, null, null);
    }

    public BaseSubscriber(HttpOnNextListener<T> listener, HttpView view, Context context) {
        this.listener = listener;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onStart() {
        if (view != null) {
            view.onLoading(true);
        }
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.loadingFinished();
        }
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf logs the text "null" when the error has no message.
        LogUtils.e("BaseSubscriber", String.valueOf(e.getMessage()));
        // An error ends the stream without onCompleted, so loading has to end here as well.
        if (view != null) {
            view.loadingFinished();
        }
        ToastUtils.showToast(context, e.getMessage());
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }
}
