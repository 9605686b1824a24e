/*
 * Builds each screen's layout and moves it into a SwipeBackLayout, whose calls the swipe-back
 * methods pass through. It also counts loading calls so the dialog stays up until every started
 * request has finished. The order in onCreate matters: the layout is set and bound first, the
 * swipe layout is attached next, and initView runs last.
 */
package com.selrotix.core.base;

import android.os.Bundle;

import com.selrotix.core.SwipeBackBase.SwipeBackActivityBase;
import com.selrotix.core.SwipeBackBase.widget.SwipeBackLayout;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.ToastUtils;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, lets the screen be swiped back from the
 * left edge, shows the loading dialog while requests run and ties requests to its lifecycle.
 */
public abstract class HttpActivity extends RxAppCompatActivity implements HttpView, SwipeBackActivityBase {

    protected CustomProgressDialog pd;
    /**
     * Requests started and finished; the loading dialog closes when the two match.
     */
    protected int postCount = 0;
    protected int finishCount = 0;
    private SwipeBackLayout swipeBackLayout;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // attachToActivity takes the decor view's first child, so setContentView must already have
        // built the window's content for that child to be moved into the swipe layout.
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.attachToActivity(this);
        // By now swipeBackLayout is set, so initView may call setSwipeBackEnable or
        // scrollToFinishActivity.
        initView();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        // swipeBackLayout exists only after onCreate, so this and scrollToFinishActivity need
        // onCreate to have run.
        swipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        swipeBackLayout.scrollToFinishActivity();
    }

    @Override
    public void onLoading(boolean hasLoad) {
        if (hasLoad) {
            // Counts every call with true, even when the dialog is already showing.
            postCount++;
            if (pd == null) {
                pd = CustomProgressDialog.createDialog(this);
            }
            // Nothing is shown while the screen is finishing, but postCount has still gone up.
            if (!isFinishing() && !pd.isShowing()) {
                pd.show();
            }
        }
    }

    @Override
    public void loadingFinished() {
        finishCount++;
        // Example: two onLoading(true) calls give postCount 2. The first loadingFinished makes
        // finishCount 1, so the dialog stays; the second makes it 2 and dismisses the dialog.
        if (finishCount >= postCount && pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindRecycler() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left showing for a
        // destroyed screen.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }
}
