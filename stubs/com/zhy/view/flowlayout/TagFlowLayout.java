/* Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout of tags from a TagAdapter that toggle selected on tap and report the selection. Not the real library. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Each tag sits in a checkable frame whose checked/selected state the tag view shares, so
 * state-list backgrounds follow the selection. Any number of tags can be selected; a tap toggles
 * one tag and then hands the whole selection to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new HashSet<>();

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                fillTags();
            }
        });
        fillTags();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private void fillTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = makeTag(adapter, i);
            final TagView frame = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams frameLp;
            if (tagLp instanceof MarginLayoutParams) {
                frameLp = new MarginLayoutParams((MarginLayoutParams) tagLp);
            } else {
                frameLp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                frameLp.setMargins(margin, margin, margin, margin);
            }
            tag.setDuplicateParentStateEnabled(true);
            tag.setClickable(false);
            frame.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, frameLp);
            if (adapter.getPreSelected().contains(position)) {
                selected.add(position);
                frame.setChecked(true);
                adapter.onSelected(position, tag);
            }
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, frame, tag);
                }
            });
        }
    }

    /**
     * In this stub any number of tags can be selected, unlike the real TagFlowLayout, which caps
     * the selection with its max_select attribute; there, with a cap of 1, a tap on another tag
     * moves the single selection to it.
     */
    private void toggle(int position, TagView frame, View tag) {
        if (selected.remove(position)) {
            frame.setChecked(false);
            adapter.unSelected(position, tag);
        } else {
            selected.add(position);
            frame.setChecked(true);
            adapter.onSelected(position, tag);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    private <T> View makeTag(TagAdapter<T> tagAdapter, int position) {
        return tagAdapter.getView(this, position, tagAdapter.getItem(position));
    }

    /** Frame around one tag; checked also sets it selected. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED_STATE);
            }
            return state;
        }
    }
}
