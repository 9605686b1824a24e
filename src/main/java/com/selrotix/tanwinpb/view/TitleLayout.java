/*
 * Title bar view that inflates layout_title into itself and binds its children with ButterKnife in
 * the constructor, so the setters work right after construction. The setters change the title
 * text, the right-hand text and image, and the back area's visibility. onViewClicked dispatches
 * taps on the back area, text and image to the registered listeners, with finishing the activity
 * given to setActivity as the back fallback.
 */
package com.selrotix.tanwinpb.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrotix.tanwinpb.R;

/**
 * 标题栏控件类
 */
public class TitleLayout extends RelativeLayout {

    private Activity aty;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * These fields stay package-private because the generated TitleLayout$$ViewBinder assigns them
     * directly.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_complete_tv)
    TextView title_complete_tv;
    @BindView(R.id.title_complete_iv)
    ImageView title_complete_iv;
    @BindView(R.id.title_back_rl)
    RelativeLayout title_back_rl;

    private OnCompleteClickListener onCompleteClickListener;
    private OnCompleteIvClickListener onCompleteIvClickListener;
    /**
     * Receives taps on the back area (see onViewClicked) and, when set, replaces the default
     * finish behaviour.
     */
    private OnTitleCliclListener onTitleCliclListener;

    public void setOnTitleCliclListener(OnTitleCliclListener onTitleCliclListener) {
        this.onTitleCliclListener = onTitleCliclListener;
    }

    public interface OnTitleCliclListener {
        void onCompleteClick();
    }

    public interface OnCompleteClickListener {
        void onClick();
    }

    public void setOnCompleteClickListener(OnCompleteClickListener onCompleteClickListener) {
        this.onCompleteClickListener = onCompleteClickListener;
    }

    public interface OnCompleteIvClickListener {
        void onClick();
    }

    public void setOnCompleteIvClickListener(OnCompleteIvClickListener onCompleteIvClickListener) {
        this.onCompleteIvClickListener = onCompleteIvClickListener;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this);
        // Binding must follow the inflate call, since the bound views exist only once layout_title
        // has been added as children.
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setComplete(String complete) {
        title_complete_tv.setText(complete);
    }

    public void setCompleteColor(int color) {
        title_complete_tv.setTextColor(color);
    }

    public void setCompleteImage(int id) {
        title_complete_iv.setImageResource(id);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden back area takes no space in the layout.
     */
    public void setTitleBackVisibility(boolean isVisibility) {
        if (isVisibility) {
            title_back_rl.setVisibility(View.VISIBLE);
        } else {
            title_back_rl.setVisibility(View.GONE);
        }
    }

    public void setActivity(Activity aty) {
        this.aty = aty;
    }

    @OnClick({R.id.title_back_rl, R.id.title_complete_tv, R.id.title_complete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_rl:
                if (onTitleCliclListener != null) {
                    onTitleCliclListener.onCompleteClick();
                } else {
                    // With no title listener, a back tap finishes aty. If setActivity was never
                    // called, aty is null and the resulting exception is caught, so the tap does
                    // nothing.
                    try {
                        aty.finish();
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.title_complete_iv:
                if (onCompleteIvClickListener != null) {
                    onCompleteIvClickListener.onClick();
                }
                break;
            case R.id.title_complete_tv:
                if (onCompleteClickListener != null) {
                    onCompleteClickListener.onClick();
                }
                break;
        }
    }

}
