/*
 * Implements the HTTP view callbacks on top of the fragment base: one progress dialog, created on
 * first use, shows loading, the fragment lifecycle binds requests, and toasts show messages.
 */
package com.selrotix.core.base;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.ToastUtils;

public abstract class HttpViewFragment extends BaseViewFragment implements HttpView {

    CustomProgressDialog pd = null;
    protected int postCount = 0;
    protected int finishCount = 0;

    @Override
    public void onLoading(boolean hasLoad) {
        if (hasLoad){
            postCount++;
            if (pd == null){
                pd = CustomProgressDialog.createDialog(getActivity());
            }
            if (!pd.isShowing()){
                pd.show();
            }
        }
    }

    @Override
    public void loadingFinished() {
        finishCount++;
        // The dialog closes only when finishes match starts: after two onLoading(true) calls it
        // needs two loadingFinished calls, and onLoading(false) changes nothing.
        if (finishCount == postCount && pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindRecycler() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }
}
