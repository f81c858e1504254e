package com.app.itssky.mylibrary.utils;

import android.view.View;
import android.widget.TextView;

/**
 * The title bar of BaseActivity; it stays hidden until a title is set.
 */
public class ToolbarHelper {

    private final TextView titleView;

    public ToolbarHelper(TextView titleView) {
        this.titleView = titleView;
    }

    public void setTitle(String title) {
        // Visibility changes only here, so screens that never call setTitle have no bar.
        titleView.setText(title);
        // A null or empty title still makes the bar visible, with no text.
        titleView.setVisibility(View.VISIBLE);
    }
}
