// Replacement for MTA stats (com.tencent.stat): told of each crash the reporter catches.
package com.tencent.stat;

public interface StatCrashCallback {
    void onJniNativeCrash(String tombstone);

    void onJavaCrash(Thread thread, Throwable throwable);
}
