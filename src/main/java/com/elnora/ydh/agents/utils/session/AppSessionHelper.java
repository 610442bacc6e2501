package com.elnora.ydh.agents.utils.session;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSessionHelper {

    /**
     * Read from the preferences on each call, so the session is that of the latest login.
     */
    public static AppSession getSession(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(AppSession.PREFS_NAME, Context.MODE_PRIVATE);
        return new AppSession(preferences.getString(AppSession.KEY_ACCESS_TOKEN, null));
    }
}
