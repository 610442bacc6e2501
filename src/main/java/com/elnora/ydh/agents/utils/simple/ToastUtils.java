/*
 * Shows text as a short toast on the application context, so callers need no Context.
 */
package com.elnora.ydh.agents.utils.simple;

import android.widget.Toast;

import com.elnora.ydh.agents.app.AppApplication;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
