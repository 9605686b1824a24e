/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles): a text tab whose colour blends from the normal to the selected colour as its page comes in. Not the real library. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF000000;
    private float fraction;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        applyColor();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        applyColor();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        applyColor();
    }

    @Override
    public void onSelectedFraction(float fraction) {
        this.fraction = Math.max(0f, Math.min(1f, fraction));
        applyColor();
    }

    private void applyColor() {
        setTextColor((Integer) evaluator.evaluate(fraction, normalColor, selectedColor));
    }
}
