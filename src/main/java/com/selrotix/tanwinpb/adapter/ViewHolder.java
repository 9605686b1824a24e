/*
 * Holds one text view reference for a row's content.
 */
package com.selrotix.tanwinpb.adapter;

import android.widget.TextView;

class ViewHolder {
    TextView tv_content;
}
