/*
 * Lays out, top to bottom, a square dial, a heading label, a location label and a confirm button,
 * all built in code. setVal stores the heading, rewrites the label with its eight-way facing and
 * redraws the dial. setLocation stores the fix and rewrites the location label. The confirm button
 * passes the stored heading, facing and fix to the callback, so the values set last are the ones
 * reported; the fix fields stay 0 and null until setLocation is called.
 */
package com.selrotix.tanwinpb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Compass for the survey: a dial that turns with the phone's heading, the facing it shows (one of
 * eight directions and the angle), the place and coordinates of the last fix, and a confirm button
 * that hands all of these to the click callback.
 */
public class CompassView extends LinearLayout {

    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Dial dial;
    private final TextView orientationTv;
    private final TextView locationTv;
    private ClickButtonCallBack callBack;
    private float val;
    private double longitude;
    private double latitude;
    private String region;
    private float radius;

    public interface ClickButtonCallBack {
        void onClick(String orientation, float angle, String region, double Longitude, double Latitude, float radius);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float dp = getResources().getDisplayMetrics().density;
        dial = new Dial(context);
        // Makes the dial 220 dp square, so at density 2 it is 440 by 440 pixels.
        addView(dial, new LayoutParams(Math.round(220 * dp), Math.round(220 * dp)));
        orientationTv = new TextView(context);
        orientationTv.setTextSize(18);
        addView(orientationTv);
        locationTv = new TextView(context);
        addView(locationTv);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(0xFF3164FF);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onClick(getFacing(), val, region, longitude, latitude, radius);
                }
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(44 * dp));
        lp.topMargin = Math.round(12 * dp);
        addView(confirm, lp);
        // Fills the heading label with north and 0° before any reading arrives.
        setVal(0);
    }

    /** The heading in degrees from north, 0 to 360. */
    public void setVal(float val) {
        this.val = val;
        orientationTv.setText(getFacing() + " " + Math.round(val) + "°");
        // Only the dial is redrawn; its onDraw reads val from the outer view.
        dial.invalidate();
    }

    public void setLocation(double longitude, double latitude, String region, float radius) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.region = region;
        this.radius = radius;
        locationTv.setText(region + "\n" + longitude + ", " + latitude);
    }

    public void setClickButtonCallBack(ClickButtonCallBack callBack) {
        this.callBack = callBack;
    }

    /** One of eight directions, each 45° wide and centred on its own heading. */
    private String getFacing() {
        // Brings val into 0 to 360 first so negative headings work, then shifts by half a sector:
        // 350° gives (350 + 22.5) / 45 = 8.27, then 8 % 8 = 0, north; -10° becomes 350° and gives
        // the same; 100° gives 2.72, index 2, east.
        return DIRECTIONS[(int) (((val % 360 + 360) % 360 + 22.5f) / 45) % 8];
    }

    /** The dial: a ring with the four points, turned so that its north stays on north. */
    private class Dial extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dial(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Sets the radius 4 pixels inside the half-size, so the 4-pixel ring stays inside the
            // view.
            float r = Math.min(cx, cy) - 4;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // Draws a fixed red line from the centre straight up to mark where the phone points.
            canvas.drawLine(cx, cy, cx, cy - r, paint);
            canvas.save();
            // Turning the canvas by minus the heading keeps the labels on true north: at 90° the
            // north label moves to the left.
            canvas.rotate(-val, cx, cy);
            paint.setColor(Color.BLACK);
            paint.setTextSize(r / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < 4; i++) {
                // Draws indices 0, 2, 4 and 6 (north, east, south, west), each after a further 90°
                // turn; the four turns make a full circle, and restore undoes the rotation for the
                // next frame.
                canvas.drawText(DIRECTIONS[i * 2], cx, cy - r * 0.7f, paint);
                canvas.rotate(90, cx, cy);
            }
            canvas.restore();
        }
    }
}
