/* Stand-in for LoopView (com.weigan.loopview): a looping wheel of strings; drag or fling it, it snaps to an item and tells its listener. Not the real library. */
package com.weigan.loopview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_CENTER = 0xFF333333;
    private static final int COLOR_OUTER = 0xFFAFAFAF;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnItemSelectedListener listener;
    private float itemHeight;
    /** Scroll position in items: 2.5 means halfway between item 2 and item 3. */
    private float position;
    private int selected;
    private float lastY;
    private float downY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_DIVIDER);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(px);
        updateItemHeight();
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selected >= items.size()) {
            selected = Math.max(0, items.size() - 1);
        }
        position = selected;
        invalidate();
    }

    public void setInitPosition(int index) {
        if (index >= 0 && index < items.size()) {
            selected = index;
            position = index;
            invalidate();
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (textPaint.getTextSize() * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (textPaint.getTextSize() * 2.2f * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateItemHeight();
    }

    /** Rows share the view's height, but are never tighter than the text allows. */
    private void updateItemHeight() {
        float min = textPaint.getTextSize() * 1.5f;
        itemHeight = getHeight() > 0 ? Math.max(min, getHeight() / (float) VISIBLE_ITEMS) : textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int n = items.size();
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        int last = (int) Math.ceil(position) + VISIBLE_ITEMS / 2 + 1;
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = first; i <= last; i++) {
            float y = centerY + (i - position) * itemHeight;
            float distance = Math.abs(i - position);
            textPaint.setColor(distance < 0.5f ? COLOR_CENTER : COLOR_OUTER);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 1))));
            canvas.drawText(items.get(wrap(i)), centerX, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                downY = lastY;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                position -= (event.getY() - lastY) / itemHeight;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // A tap: move the tapped row to the centre.
                    target = Math.round(position + (event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    target = Math.round(position - velocity * 0.3f / itemHeight);
                }
                settleTo(target);
                return true;
            default:
                return true;
        }
    }

    private void settleTo(final float target) {
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration((long) Math.min(600, 120 + 40 * Math.abs(target - position)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        // The selection is taken from the target at once, so a confirm tapped while the wheel
        // is still moving reads the row it is moving to.
        position = target;
        // The listener is called as soon as the settle animation starts, before the wheel comes to
        // rest; the real LoopView calls it only after its scroll has stopped, and then after a
        // short delay.
        selected = wrap(Math.round(target));
        if (listener != null) {
            listener.onItemSelected(selected);
        }
    }

    private int wrap(int i) {
        int n = items.size();
        return ((i % n) + n) % n;
    }
}
