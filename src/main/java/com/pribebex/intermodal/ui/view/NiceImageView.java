/*
 * Rounds the view by clipping it to a rounded-rectangle outline that is worked out from the view's
 * current size each time the outline is requested.
 */
package com.pribebex.intermodal.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView whose corners can be rounded.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by cornerRadius dp. */
    public void setCornerRadius(int cornerRadius) {
        // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
        float radius = cornerRadius * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow, not the drawn image.
        setClipToOutline(true);
    }
}
