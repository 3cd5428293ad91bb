/* Replacement for the PhotoView library (served by no registry): an image view whose zoom scale can be set. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScale(float scale, boolean animate) {
        if (animate) {
            animate().scaleX(scale).scaleY(scale).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
