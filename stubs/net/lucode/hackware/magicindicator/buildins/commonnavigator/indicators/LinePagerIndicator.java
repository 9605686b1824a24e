/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators): a rounded line under the selected title that slides and stretches with the pager. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the width given to setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;
    private static final int MODE_TITLE_WIDTH = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final List<Rect> titles = new ArrayList<>();
    private int[] colors = {0xFF3164FF};
    private int mode = MODE_TITLE_WIDTH;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                this.colors[i] = colors[i];
            }
            invalidate();
        }
    }

    /**
     * Unlike the library, which throws IllegalArgumentException for an unsupported mode, this stub
     * stores any value. Every mode other than MODE_EXACTLY spans the title's edges, so the
     * wrap-content mode also spans the title's edges here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** Drives the line's left edge between two titles. */
    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /** Drives the line's right edge between two titles. */
    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles.clear();
        titles.addAll(titleBounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) {
            return;
        }
        Rect current = titles.get(Math.max(0, Math.min(position, titles.size() - 1)));
        Rect next = titles.get(Math.max(0, Math.min(position + 1, titles.size() - 1)));
        float left = left(current);
        float right = right(current);
        lineRect.left = left + (left(next) - left) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = right + (right(next) - right) * endInterpolator.getInterpolation(positionOffset);
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        int from = colors[Math.abs(position) % colors.length];
        int to = colors[Math.abs(position + 1) % colors.length];
        paint.setColor((Integer) evaluator.evaluate(positionOffset, from, to));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float left(Rect title) {
        return mode == MODE_EXACTLY ? title.centerX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == MODE_EXACTLY ? title.centerX() + lineWidth / 2 : title.right;
    }
}
