/*
 * Draws the image through a clip path shaped as a rounded rectangle over the whole view. The path
 * is rebuilt on each draw from the current size and radius. setCornerRadius stores the radius and
 * redraws. With a radius of 0, drawing falls through to the plain ImageView.
 */
package com.telvatro.viewlibrary.views.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose drawing is clipped to a rectangle with rounded corners.
 */
public class RoundedImageView extends ImageView {

    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param radius corner radius in pixels; 0 draws square corners
     */
    public void setCornerRadius(int radius) {
        // A negative radius becomes 0, which gives square corners.
        cornerRadius = Math.max(0, radius);
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The save and restore confine the clip to the image. Without them the clip would stay on
        // the canvas for whatever draws after it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
