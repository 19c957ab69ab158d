package com.drarolix.unityproject.tools.appdownload;

import java.io.File;

/**
 * Events that HttpConnectionUtil.downloadFile reports, plus a flag it polls to stop a transfer.
 */
public interface DownCallback {
    void onSuccess(File file, String filename);

    void onProgress(long totalSize, long downloadedSize, String filename);

    void onError(String e);

    boolean isPauseDown();
}
