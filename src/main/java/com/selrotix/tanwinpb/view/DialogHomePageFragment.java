/*
 * Untitled dialog that lists strings in a vertical RecyclerView and reports the tapped row index
 * to a listener. The title and rows come from the "title" and "bodyList" arguments. Without
 * arguments the list stays empty and the title keeps its layout text. The dialog doesn't close
 * itself on a tap, so the listener decides what happens next.
 */
package com.selrotix.tanwinpb.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.adapter.DialogHomePageRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogHomePageFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private DialogHomePageRvAdapter dialogHomePageRvAdapter;
    private List<String> bodyList = new ArrayList<>();

    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_home_page,container);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        Bundle bundle = getArguments();
        if (bundle != null){
            String title = bundle.getString("title");
            // The argument list replaces the empty default and is what setStringList receives
            // below.
            bodyList = bundle.getStringArrayList("bodyList");
            tvTitle.setText(title);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_dialog_homepage);
        dialogHomePageRvAdapter = new DialogHomePageRvAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(dialogHomePageRvAdapter);
        dialogHomePageRvAdapter.setStringList(bodyList);
        dialogHomePageRvAdapter.setItemClickListener(new DialogHomePageRvAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Not null-checked, so setDialogHomePageListener must be called before any row is
                // tapped.
                dialogHomePageListener.dialogSelect(position);
            }
        });
        return view;
    }

    private DialogHomePageListener dialogHomePageListener;

    public void setDialogHomePageListener(DialogHomePageListener dialogHomePageListener) {
        this.dialogHomePageListener = dialogHomePageListener;
    }

    public interface DialogHomePageListener{
        void dialogSelect(int position);
    }
}
