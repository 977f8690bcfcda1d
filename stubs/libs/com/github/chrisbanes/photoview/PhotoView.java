// Stand-in for PhotoView (not served here): an ImageView that pinch-zooms by scaling itself
// (1x to 3x around the pinch point; no panning, no double tap).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScaleBegin(ScaleGestureDetector d) {
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (getScaleX() == 1f) { setPivotX(d.getFocusX()); setPivotY(d.getFocusY()); }
                return true;
            }

            @Override public boolean onScale(ScaleGestureDetector d) {
                float s = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * d.getScaleFactor()));
                // Enlarges the whole view, background included, rather than the image inside fixed
                // bounds as the library does with its image matrix.
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        super.onTouchEvent(event);
        return true; // keep receiving the second finger
    }
}
