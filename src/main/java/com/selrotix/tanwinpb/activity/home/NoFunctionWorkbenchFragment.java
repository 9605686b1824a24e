/*
 * Holds no state and loads no data; initView only links the go_qualification view to
 * QualificationActivity, started from the host activity.
 */
package com.selrotix.tanwinpb.activity.home;

import android.content.Intent;
import android.view.View;

import com.selrotix.core.base.HttpFragment;
import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.activity.qualification.QualificationActivity;

/**
 * 工作台 tab for users without a qualification yet: no buttons, only the way to qualify.
 */
public class NoFunctionWorkbenchFragment extends HttpFragment {

    /**
     * Takes no arguments; each call returns a new fragment.
     */
    public static NoFunctionWorkbenchFragment newInstance() {
        return new NoFunctionWorkbenchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nofunction_workbench;
    }

    @Override
    protected void initView() {
        getView().findViewById(R.id.go_qualification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getActivity() as the context, so the tap needs the fragment to be attached.
                startActivity(new Intent(getActivity(), QualificationActivity.class));
            }
        });
    }
}
