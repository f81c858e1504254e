package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts that need no context at the call; BaseActivity hands it the application context.
 */
public class XToast {

    private static Context context;

    public static void init(Context context) {
        // The application context is kept, so this static field holds no activity alive.
        XToast.context = context.getApplicationContext();
    }

    public static void error(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
