package com.selrotix.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * An HttpActivity driven by a presenter. The presenter is made by initPresenter and attached to
 * the screen before the layout is bound and initView runs, so initView can already use it; its
 * onCreate follows once the views are bound, its onResume each time the screen comes back, and it
 * is detached when the screen is destroyed.
 *
 * @param <V> the view interface the screen implements
 * @param <P> the presenter
 */
public abstract class HttpMvpActivity<V, P extends BasePresenter<V>> extends HttpActivity {

    protected P presenter;

    /**
     * @return a new presenter for this screen
     */
    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = initPresenter();
        // The screen must implement V, or the cast fails on first use.
        presenter.attach((V) this);
        // Must come after attach, because the base onCreate calls initView, which may use the
        // presenter.
        super.onCreate(savedInstanceState);
        // Runs once views are bound and initView is done.
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detached before the base closes the dialog and the screen goes away.
        presenter.dettach();
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard if it is open.
     */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Nothing is focused, so there is no window token to hide from.
        if (imm != null && focus != null && imm.isActive()) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
