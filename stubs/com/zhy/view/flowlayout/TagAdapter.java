/* Stand-in for FlowLayout (com.zhy.view.flowlayout): the adapter that makes a TagFlowLayout's tag views and hears their selection. Not the real library. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One tag per item. setSelectedList marks positions as selected and makes the layout rebuild its
 * tags with them (without calling the layout's OnSelectListener).
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> preSelected = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected; view is the one getView returned. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    public void setSelectedList(Set<Integer> set) {
        preSelected.clear();
        if (set != null) {
            preSelected.addAll(set);
        }
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreSelected() {
        return preSelected;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
