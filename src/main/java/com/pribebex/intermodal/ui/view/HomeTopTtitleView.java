package com.pribebex.intermodal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Title bar of the game home: search and download.
 */
public class HomeTopTtitleView extends LinearLayout {

    public HomeTopTtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
