package com.selrotix.tanwinpb.view.BanksChooseSelector;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Bottom sheet holding a BanksSelector; the argument "CityBank" lists the provinces of its first
 * tab. The screen's listeners are handed on to the selector.
 */
public class BanksBottomPopDialog extends DialogFragment {

    private OnItemClickListener onItemClickListener;
    private BanksSelector.OnTabSelectedListener onTabSelectedListener;

    public static BanksBottomPopDialog newInstance(Context context) {
        // A framework DialogFragment, unlike the other dialogs: show it with the activity's
        // getFragmentManager(), not the support manager. No arguments are set here.
        return new BanksBottomPopDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        BanksSelector selector = new BanksSelector(getActivity());
        // Without arguments the selector gets null.
        ArrayList<CityBank> provinces = getArguments() == null ? null
                : getArguments().<CityBank>getParcelableArrayList("CityBank");
        selector.setCities(provinces);
        // The listeners are read once, when the view is built. Set after show(), they do not reach
        // this selector, and a recreated dialog has none.
        selector.setOnItemClickListener(onItemClickListener);
        selector.setOnTabSelectedListener(onTabSelectedListener);
        return selector.getView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Set in onStart because the window exists only by then: full width, content height,
            // at the bottom of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(BanksSelector.OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void dismissDialog() {
        dismiss();
    }

    public interface OnItemClickListener {
        void itemClick(BanksSelector banksSelector, BanksInterface bank, int tabPosition);
    }
}
