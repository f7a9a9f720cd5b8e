package com.torremex.bfv6t.o0h3.app;

import android.app.Application;

public class App extends Application {
    /**
     * Null until onCreate runs.
     */
    public static App instance;

    /** Set once the splash has initialised the ad library. */
    public boolean isAdInitDone = false;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
