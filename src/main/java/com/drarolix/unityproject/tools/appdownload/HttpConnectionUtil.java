/*
 * Streams a GET response into <directory>/<apkFileName>_temp.apk in 4 KB chunks, reporting the
 * running byte count through onProgress. It stops early once isPauseDown returns true. Only a
 * complete, uncancelled transfer is renamed to <apkFileName>.apk and reported through onSuccess. A
 * cancel, a failed rename, a malformed URL or an I/O error ends in onError instead. Everything
 * runs on the calling thread.
 */
package com.drarolix.unityproject.tools.appdownload;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpConnectionUtil {
    /**
     * @param downloadUrl  网络文件路径
     * @param directory    文件要存储的目录
     * @param apkFileName  文件名称
     * @param downCallback 回调
     */
    public static void downloadFile(String downloadUrl, String directory, String apkFileName, DownCallback downCallback) {
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // This is -1 when the server sends no length header, and the value is passed unchanged
            // to onProgress as the total.
            int fileLength = connection.getContentLength();
            System.out.println("file length---->" + fileLength);
            BufferedInputStream bis = new BufferedInputStream(connection.getInputStream());

            // The temp name keeps a partial file from being taken for a finished APK.
            String fileName = directory + File.separatorChar + apkFileName + "_temp.apk";
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            OutputStream os = new FileOutputStream(file);

            // 开始读取
            byte[] bytes = new byte[1024 * 4];
            int len;
            int byteSum = 0;
            // The read happens before the pause check, so a chunk read just as a cancel lands is
            // dropped unwritten.
            while ((len = bis.read(bytes)) != -1 && !downCallback.isPauseDown()) {
                // Running total; for example, after three full 4096-byte reads it is 12288.
                byteSum += len;
                os.write(bytes, 0, len);
                downCallback.onProgress(fileLength, byteSum, apkFileName);
            }

            // 完毕，关闭所有链接
            bis.close();
            os.close();
            // The flag is checked again after the streams close, so a loop that exited through a
            // cancel ends in onError rather than a rename.
            if (!downCallback.isPauseDown()) {
                String downName = directory + File.separatorChar + apkFileName + ".apk";
                File apkFile = new File(downName);
                // renameTo reports failure by returning false rather than by throwing, so that
                // case gets its own onError.
                if (file.renameTo(apkFile)) {
                    downCallback.onSuccess(apkFile, apkFileName + ".apk");
                } else {
                    downCallback.onError("重命名失败: " + downName);
                }
            } else {
                downCallback.onError("取消了下载");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            downCallback.onError(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            downCallback.onError(e.toString());
        }
    }


}
