// Replacement for MTA stats (com.tencent.stat): keeps the settings the app gives.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    static boolean debugEnable;
    static String installChannel;
    static StatReportStrategy sendStrategy;
    static int sendPeriodMinutes;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }

    public static void setSendPeriodMinutes(int minutes) {
        sendPeriodMinutes = minutes;
    }
}
