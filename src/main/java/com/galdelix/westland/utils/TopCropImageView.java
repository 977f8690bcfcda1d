/*
 * ImageView that scales its drawable uniformly to cover the padded view area while keeping the
 * top-left corner fixed, so any overflow is cropped from the right or the bottom only. The matrix
 * is recomputed on every frame change and every layout.
 */
package com.galdelix.westland.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {
    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    /**
     * At this point getWidth and getHeight still return the old frame; onLayout recomputes with
     * the new size.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    /**
     * The MATRIX scale type makes ImageView apply the matrix set in recomputeImgMatrix.
     */
    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        final Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        final Matrix matrix = getImageMatrix();
        final float scaleFactor;
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final int drawableWidth = d.getIntrinsicWidth();
        final int drawableHeight = d.getIntrinsicHeight();
        // Compares aspect ratios without dividing. View 400x200 with a 100x100 drawable: 20000 is
        // not greater than 40000, so the scale is 4 and the 400x400 image loses its bottom 200. A
        // 200x50 drawable in a 100x100 view gets scale 2, giving 400x100 cropped on the right.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            scaleFactor = (float) viewHeight / (float) drawableHeight;
        } else {
            scaleFactor = (float) viewWidth / (float) drawableWidth;
        }
        // Only a scale is set, with no translation, so the image stays anchored at the top-left.
        matrix.setScale(scaleFactor, scaleFactor);
        setImageMatrix(matrix);
    }
}
