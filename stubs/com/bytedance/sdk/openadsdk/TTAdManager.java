// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: makes the ad
// loader for an activity; asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
