package com.elnora.ydh.agents.app;

import android.app.Application;

/**
 * The application that the manifest names; keeps itself for getInstance, which UrlBuilder and
 * ToastUtils use.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
