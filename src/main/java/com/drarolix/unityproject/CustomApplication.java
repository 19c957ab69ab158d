package com.drarolix.unityproject;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest; Context() gives the running instance.
 */
public class CustomApplication extends Application {
    private static CustomApplication sInstance;

    public static Context Context() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so Context() gives null to code that runs before the Application
        // exists.
        sInstance = this;
    }
}
