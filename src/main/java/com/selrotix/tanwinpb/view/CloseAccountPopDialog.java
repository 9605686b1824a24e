package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.CloseAccountAdapter;
import com.selrotix.tanwinpb.bean.AssignedUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the person a project step is assigned to: the users of "assignedUserBean", one of them
 * checked at a time, for the button type in "buttonType" (1/2 survey and design, 3/4 risk
 * control, 5/6 construction; odd assigns, even changes). Construction can be done through the
 * mini program, which a check box chooses. Confirming closes the dialog and reports the choice.
 */
public class CloseAccountPopDialog extends DialogFragment {

    private static final String[] TITLES = {"指派勘测设计", "变更勘测设计", "指派风控", "变更风控", "指派施工", "变更施工"};

    private OnItemClickListener onItemClickListener;

    /**
     * @param context the screen that shows the dialog; the users and the button type come as
     *                arguments
     */
    public static CloseAccountPopDialog newInstance(Context context) {
        return new CloseAccountPopDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.closeaccount_dialog, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AssignedUserBean bean = args.getParcelable("assignedUserBean");
        final int buttonType = args.getInt("buttonType");
        final List<AssignedUserBean.ListBean> users = bean != null && bean.getList() != null
                ? bean.getList() : new ArrayList<AssignedUserBean.ListBean>();

        TextView title = (TextView) rootView.findViewById(R.id.closeaccount_title);
        title.setText(buttonType >= 1 && buttonType <= TITLES.length ? TITLES[buttonType - 1] : "指派人员");
        final CheckBox miniProgram = (CheckBox) rootView.findViewById(R.id.closeaccount_mini_program);
        miniProgram.setVisibility(buttonType == 5 || buttonType == 6 ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.closeaccount_empty).setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.closeaccount_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        final CloseAccountAdapter adapter = new CloseAccountAdapter();
        adapter.setData(users);
        adapter.setOnClickListener(new CloseAccountAdapter.ClickListener() {
            @Override
            public void click(int index) {
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setCheck(i == index);
                }
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);

        rootView.findViewById(R.id.closeaccount_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.closeaccount_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                for (AssignedUserBean.ListBean user : users) {
                    if (user.isCheck()) {
                        id = user.getUserId() != null ? user.getUserId() : "";
                        break;
                    }
                }
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(buttonType, id, 1,
                            miniProgram.getVisibility() == View.VISIBLE && miniProgram.isChecked());
                }
            }
        });
        return rootView;
    }

    /**
     * Most of the screen's width, in the middle.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param buttonType the button type the dialog was opened for
         * @param id         the picked user's id, "" when nobody was picked
         * @param num        the build type for the mini program (1); sent only when isFlag
         * @param isFlag     true when construction is to be done through the mini program
         */
        void itemClick(int buttonType, String id, int num, boolean isFlag);
    }
}
