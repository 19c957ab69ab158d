// Replacement for MTA stats (com.tencent.stat): starts with a valid app key and logs each
// activity's start and end; nothing is sent anywhere.
package com.tencent.stat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public class StatService {
    static final String TAG = "MTA";

    public static void registerActivityLifecycleCallbacks(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityResumed(Activity activity) {
                        Log.i(TAG, "page start " + activity.getClass().getName());
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        Log.i(TAG, "page end " + activity.getClass().getName());
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }

    public static void startStatService(Context context, String appKey, String sdkVersion)
            throws MtaSDkException {
        if (TextUtils.isEmpty(appKey)) {
            throw new MtaSDkException("MTA app key is empty");
        }
        Log.i(TAG, "started appKey=" + appKey + " sdk=" + sdkVersion + " channel="
                + StatConfig.installChannel + " strategy=" + StatConfig.sendStrategy);
    }
}
