/*
 * Each frame, applyTransformation receives the elapsed fraction, turns the Camera by that share of
 * a full circle about Y, writes the result into the frame's matrix and moves it so the turn
 * happens about the given centre. The caller sets duration and starts it.
 */
package com.selrotix.tanwinpb.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view once round its vertical axis, about the given centre, as if in 3D.
 */
public class RotateY3DAdmin extends Animation {

    private final float centerX;
    private final float centerY;
    private final Camera camera = new Camera();

    public RotateY3DAdmin(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // A fraction of 0.25 gives 90 degrees, the view edge-on.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // Restoring keeps turns from adding up across frames.
        camera.restore();
        // Moves the centre to the origin before the turn and back after it.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
