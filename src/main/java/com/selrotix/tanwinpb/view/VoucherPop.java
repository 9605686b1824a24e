/*
 * Shows a bottom popup offering album, camera and cancel choices over a dimmed background view.
 * idCardPop makes bgView visible, inflates the popup content, and wires each choice to the
 * listener before dismissing. The dismiss listener hides bgView again, so every way of closing the
 * popup undoes the dimming.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrotix.tanwinpb.R;

public class VoucherPop {

    private View bgView;
    private Context context;

    private OnIdCardPopClickListener listener;
    public PopupWindow popupWindow;

    public VoucherPop(View bgView, Context context, OnIdCardPopClickListener listener) {
        this.bgView = bgView;
        this.context = context;
        this.listener = listener;

    }

    public void idCardPop() {
        bgView.setVisibility(View.VISIBLE);
        // setAlpha takes 0 to 255, so 76 makes the background about 30 percent opaque.
        bgView.getBackground().setAlpha(76);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_voucher, null);
        // A new PopupWindow is built on each call and stored in the public field.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView xiangce = (TextView) contentView.findViewById(R.id.pop_album_tv);
        TextView camera = (TextView) contentView.findViewById(R.id.pop_camera_tv);
        TextView quxiao = (TextView) contentView.findViewById(R.id.pop_cancel_tv);
        View v = contentView.findViewById(R.id.bg_chick_v);

        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAlbumClick();
                popupWindow.dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCameraClick();
                popupWindow.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
            }
        });

        // bg_chick_v, a view inside the popup layout, dismisses without notifying the listener,
        // the same as cancel.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // With a background drawable set and the window focusable and outside-touchable, touches
        // outside the popup and the back key dismiss it, which also runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }


    public interface OnIdCardPopClickListener {
        void onAlbumClick();
        void onCameraClick();
    }
}
