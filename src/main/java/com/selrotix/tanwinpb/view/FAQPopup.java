package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.selrotix.tanwinpb.R;
import com.selrotix.tanwinpb.utils.AppUtil;

/**
 * Small menu that drops down under the order-state button of the task engine: 接单 (position 0)
 * and 收工 (position 1). Choosing one closes the menu and hands its position to the listener.
 */
public class FAQPopup extends PopupWindow {

    private final IPopuWindowListener listener;

    /**
     * @param width  the menu width in dp
     * @param height the menu height in dp
     */
    public FAQPopup(Context context, int width, int height, IPopuWindowListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.faq_popup, null),
                AppUtil.dip2px(context, width), AppUtil.dip2px(context, height));
        this.listener = listener;
        // A transparent background, so only the layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = getContentView();
        root.findViewById(R.id.faq_receiving).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(0);
            }
        });
        root.findViewById(R.id.faq_knock_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1);
            }
        });
    }

    private void choose(int position) {
        // The menu is dismissed before the listener runs, so the listener finds it no longer
        // showing.
        dismiss();
        if (listener != null) {
            listener.dispose(position);
        }
    }

    /**
     * Shows the menu right under anchor, its right edge on the anchor's right edge.
     */
    public void showPopupWindow(View anchor) {
        // A second call while the menu is open does nothing, so the menu is never shown twice.
        if (isShowing()) {
            return;
        }
        // The x offset is the anchor width minus the popup width. For example, with a 300 px
        // anchor and a 200 px popup, the popup shifts 100 px right and the right edges line up.
        showAsDropDown(anchor, anchor.getWidth() - getWidth(), 0);
    }

    public interface IPopuWindowListener {
        /**
         * @param position 0 for 接单, 1 for 收工
         */
        void dispose(int position);
    }
}
