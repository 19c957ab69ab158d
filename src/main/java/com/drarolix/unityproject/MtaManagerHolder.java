/*
 * Starts the statistics SDK with a channel, a debug flag and periodic reporting. It also turns on
 * reporting of Java and native crashes and writes each crash to the log under the "Unity" tag. If
 * any call raises MtaSDkException, the stack trace is printed and the rest of the setup is
 * skipped.
 */
package com.drarolix.unityproject;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class MtaManagerHolder {

    public static void InitMtaSdk(Context context,String appKey,String channel,boolean debug) {
        try {
            StatConfig.setDebugEnable(debug);
            //基础统计API
            StatConfig.setInstallChannel(context, channel);
            StatService.registerActivityLifecycleCallbacks(CustomApplication.Context());
            // Events are batched and sent on a timer instead of one by one; with the period set to
            // 1 below, queued data goes out on a one-minute cycle.
            StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
            StatConfig.setSendPeriodMinutes(1);
            //开启统计Crash
            StatCrashReporter.getStatCrashReporter(context).setJavaCrashHandlerStatus(true);
            //开启统计jni crash
            StatCrashReporter.getStatCrashReporter(context).setJniNativeCrashStatus(true);
            // 添加crash回调事件
            StatCrashReporter.getStatCrashReporter(context).addCrashCallback(new StatCrashCallback() {

                // jni crash回调
                @Override
                public void onJniNativeCrash(String tombstoneMessage) {
                    Log.d("Unity", "Native crash happened, tombstone message:" + tombstoneMessage);
                }

                @Override
                public void onJavaCrash(Thread thread, Throwable throwable) {
                    Log.d("Unity", "Java crash happened, thread: " + thread + ",Throwable:" + throwable.toString());
                }
            });

            //启动统计服务
            StatService.startStatService(context, appKey, "3.0.1");
            Log.i("Unity", "腾讯数据分析初始化");
        }
        catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }


}
