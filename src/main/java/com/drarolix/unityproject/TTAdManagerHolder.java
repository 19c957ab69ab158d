/*
 * Initialises the ad SDK once and hands out its TTAdManager; get throws a RuntimeException until
 * InitTTAdSdk has run.
 */
package com.drarolix.unityproject;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲初始化
 */
public class TTAdManagerHolder {

    /**
     * Set after the first init completes; later InitTTAdSdk calls are ignored, whatever app id
     * they pass.
     */
    private static boolean sInit;

    /**
     * Callers must run InitTTAdSdk first; otherwise this throws instead of returning an
     * uninitialised manager.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void InitTTAdSdk(Context context, String appId, String appName, boolean isDebug)
    {
        doInit(context, appId, appName, isDebug);
    }

    // 穿山甲sdk初始化，只执行一次
    private static void doInit(Context context, String appId, String appName, boolean isDebug) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(appId, appName, isDebug));
            // Asks for the SDK's runtime permissions right after init, using the same context.
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            sInit = true;
            Log.i("Unity", String.format("初始化穿山甲 "));
        }
    }

    private static TTAdConfig buildConfig(String appId, String appName, boolean isDebug) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView播放视频
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(isDebug)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }
}
