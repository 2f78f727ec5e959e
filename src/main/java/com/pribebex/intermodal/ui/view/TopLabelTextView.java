package com.pribebex.intermodal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Label of a game home tab; its text colour follows the selected state.
 */
public class TopLabelTextView extends TextView {

    public TopLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
