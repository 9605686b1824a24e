package com.selrotix.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.selrotix.core.base.InterFace.HandleBackInterface;
import com.selrotix.core.utils.HandleBackUtil;

/**
 * Fragment base that builds its view once and sends back presses through HandleBackUtil.
 */
public abstract class BaseViewFragment extends RxFragment implements HandleBackInterface {


    /**
     * The m fragment view.
     */
    protected View mFragmentView;

    /**
     * Init view.
     */
    protected abstract void initView();

    @Override
     public View onCreateView(LayoutInflater inflater,
     ViewGroup container, Bundle savedInstanceState) {
        // The view is built and bound only on the first call; later calls hand back the cached
        // view, so a recreated view keeps its old state.
        if (mFragmentView == null) {
            mFragmentView = getLayoutId();
            // getLayoutId is called once here, so the view that is bound is the one returned.
            ButterKnife.bind(this, mFragmentView);
        }
        return mFragmentView;
    }

    /* (non-Javadoc)
            * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
            */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after the view exists, so subclasses may touch bound fields in it.
        initView();
    }

    /**
     * Gets layout id.
     *
     * @return the layout id
     */
    protected abstract View getLayoutId();


    @Override
    public boolean onBackPressed() {
        // Returns true when the back press was used up here.
        return HandleBackUtil.handleBackPress(this);
    }

}
