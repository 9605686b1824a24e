/*
 * Wraps one inflated row; each setter finds its view by id through getView and casts it. A wrong
 * view type throws ClassCastException, and an id absent from the row throws NullPointerException.
 */
package com.selrotix.tanwinpb.utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One RecyclerView row of any layout, with shortcuts to fill and wire its views by id.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // and leaves attaching to RecyclerView.
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * T is inferred at the call site and the cast is unchecked, so a mismatch fails where the
     * result is used. Nothing is cached; each call searches the row again.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setImage(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    /**
     * Loads a picture from a URL or a file path.
     */
    public void setUrlImage(int id, String url) {
        // The load is tied to the item view's context through Glide.with.
        Glide.with(itemView.getContext()).load(url).into((ImageView) getView(id));
    }

    public void setBackground(int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }

    public void setVisibility(int id, boolean visible) {
        // False gives GONE rather than INVISIBLE, so the view gives up its space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewClick(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }

    public void setItemClick(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
