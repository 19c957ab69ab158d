// Replacement for MTA stats (com.tencent.stat): once on, an uncaught Java exception goes to each
// added callback, then to the handler that was there before.
package com.tencent.stat;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatCrashReporter {
    private static StatCrashReporter reporter;
    private final List<StatCrashCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean javaCrashOn;
    private boolean jniCrashOn;
    private boolean installed;

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (reporter == null) {
            reporter = new StatCrashReporter();
        }
        return reporter;
    }

    public synchronized void setJavaCrashHandlerStatus(boolean on) {
        javaCrashOn = on;
        if (on && !installed) {
            installed = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                if (javaCrashOn) {
                    for (StatCrashCallback callback : callbacks) {
                        callback.onJavaCrash(thread, throwable);
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    /**
     * In this stub the flag is only stored: no native handler is installed and onJniNativeCrash is
     * never called, unlike MTA, which reports native crashes when this is on.
     */
    public void setJniNativeCrashStatus(boolean on) {
        jniCrashOn = on;
    }

    public void addCrashCallback(StatCrashCallback callback) {
        callbacks.add(callback);
    }
}
