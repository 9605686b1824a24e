package com.selrotix.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrotix.core.base.InterFace.HandleBackInterface;
import com.selrotix.core.http.loading.CustomProgressDialog;
import com.selrotix.core.utils.HandleBackUtil;
import com.selrotix.core.utils.ToastUtils;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments that load data: inflates the layout, binds its views, shows the loading
 * dialog while requests run, ties requests to the fragment's lifecycle and passes back presses to
 * its child fragments.
 */
public abstract class HttpFragment extends RxFragment implements HttpView, HandleBackInterface {

    protected CustomProgressDialog pd;
    protected int postCount = 0;
    protected int finishCount = 0;
    /**
     * The root view inflated from getLayoutId(); set before initView() runs.
     */
    protected View mFragmentView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view itself.
        mFragmentView = inflater.inflate(getLayoutId(), container, false);
        // A fragment is not a view, so binding needs the inflated root.
        ButterKnife.bind(this, mFragmentView);
        return mFragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views.
        initView();
    }

    @Override
    public void onDestroyView() {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        // The dialog belongs to the old view. The next onLoading makes a new one, while the counts
        // carry over.
        pd = null;
        super.onDestroyView();
    }

    @Override
    public void onLoading(boolean hasLoad) {
        if (hasLoad) {
            postCount++;
            if (pd == null) {
                // Built on the host activity, since a dialog needs a window context.
                pd = CustomProgressDialog.createDialog(getActivity());
            }
            // Only the first overlapping request shows it; later ones just count.
            if (!pd.isShowing()) {
                pd.show();
            }
        }
    }

    @Override
    public void loadingFinished() {
        finishCount++;
        // Same rule as the activity: dismissed only once finishes catch up with starts.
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
        // ToastUtils ignores a null context, so this does nothing once the fragment is detached.
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when a child fragment used the back press.
        return HandleBackUtil.handleBackPress(this);
    }
}
