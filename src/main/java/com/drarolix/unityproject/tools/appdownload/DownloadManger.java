/*
 * Downloads an APK on a background thread into the activity's external cache directory, then hands
 * it to the system installer. The file is named after the host app's own package, so the finished
 * download is <cache>/<package>.apk, the same path that installApk and clearupDownloadCache build.
 * The static isPause flag is shared state. cancelDownloadApk sets it to true, HttpConnectionUtil
 * reads it through isPauseDown, and the success and error callbacks reset it to false. deleteFile
 * removes a single file or a whole directory tree.
 */
package com.drarolix.unityproject.tools.appdownload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.drarolix.unityproject.Android2Unity;
import com.drarolix.unityproject.tools.PackageUtil;

import java.io.File;

public class DownloadManger {
    public static void downloadApk(String url) {

        // The path and file name are computed on the caller's thread before any thread switch, so
        // both are fixed before the download starts.
        final String downloadPathString = Android2Unity.getActivity().getExternalCacheDir().getAbsolutePath();
        final String apkFileName = Android2Unity.getActivity().getPackageName();
        Android2Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The UI thread only spawns a worker, so the blocking network read never runs on
                // the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpConnectionUtil.downloadFile(url, downloadPathString, apkFileName, new DownCallback() {
                            @Override
                            public void onSuccess(File file, String filename) {
                                System.out.println("下载 " + apkFileName + " 下载完成");
                                System.out.println("下载file " + getDownloadPathString() + " 下载完成");
                                // installApk rebuilds the path from apkFileName instead of using
                                // the file argument; both resolve to <cache>/<package>.apk.
                                installApk(apkFileName);
                                // Clearing the flag here and in onError lets a later download run
                                // after a cancel.
                                isPause = false; // 下载完成
                            }

                            @Override
                            public void onProgress(long totalSize, long downloadedSize, String filename) {
                                // Truncating integer division, so 5,500,000 bytes gives 5 MB.
                                long totalMB = totalSize / 1024 / 1024;
                                long downloadedMB = downloadedSize / 1024 / 1024;
                            }

                            @Override
                            public void onError(String e) {
                                isPause = false; // 下载出错
                            }

                            @Override
                            public boolean isPauseDown() {

                                // Polled by the download loop after every chunk read.
                                return isPause; // 是否取消下载
                            }
                        });

                    }
                }).start();
            }
        });
    }

    public static boolean isPause = false; // 是否取消下载

    /**
     * 安装APK程序
     *
     * @param packageName
     */
    public static void installApk(final String packageName) {
        System.out.println("下载 " + packageName + " 安装apk");
        // For example, cache "/x/cache" and package "com.a" give "/x/cache/com.a.apk".
        String path = getDownloadPathString() + File.separatorChar + packageName + ".apk";
        final File file = new File(path);
        System.out.println("下载 " + path + " path");
        System.out.println("下载 " + file + " file");
        Android2Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("下载 file.exists()" + file.exists() + " file.exists()");
                if (file != null) {
                    System.out.println("下载packageName " + packageName + " 开始安装apk");
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri apkUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        System.out.println("下载判断版本大于等于7.0 " + packageName + " 开始安装apk");
                        // From here on, packageName is this local, the host app's package, and no
                        // longer the method parameter.
                        String packageName = Android2Unity.getActivity().getPackageName();
                        System.out.println(packageName + ".fileprovider");
                        apkUri = FileProvider.getUriForFile(Android2Unity.getActivity(), packageName + ".fileprovider", file);
                    } else {
                        System.out.println("下载版本不是7.0 " + packageName + " 开始安装apk");
                        apkUri = Uri.fromFile(file);
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Lets the installer read the content URI without holding file permissions of
                    // its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    Android2Unity.getActivity().startActivity(intent);
                }
            }
        });
    }

    public static void clearupDownloadCache() {
        String packageName = PackageUtil.packageName();
        String path = getDownloadPathString() + File.separatorChar + packageName + ".apk";
        deleteFile(path);
    }

    public static void cancelDownloadApk() {
        String packageName = PackageUtil.packageName();
        // This path has no ".apk" suffix; deleteFile counts a missing path as success.
        String path = getDownloadPathString() + File.separatorChar + packageName;
        deleteFile(path);
        // The running loop sees this on its next check and stops. downloadFile then calls onError,
        // which sets the flag back to false.
        isPause = true; // 取消下载
    }

    public static String getDownloadPathString() {
        if (Android2Unity.getActivity() == null) {
            Log.i("Unity", "Active is null");
        } else {
            Log.i("Unity", "Active is not null");
        }

        if (Android2Unity.getActivity().getExternalCacheDir() == null) {
            Log.i("Unity", "File is null");
        }
        return Android2Unity.getActivity().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 递归删除文件和文件夹
     *
     * @param filePath 要删除的根目录
     */
    public static boolean deleteFile(String filePath) {
        // A null or blank path counts as already deleted.
        if (filePath == null || filePath.trim().equals("")) {
            return true;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            // Children are removed first because File.delete only removes empty directories. Child
            // results are ignored, and the final delete reports whether the directory itself went.
            for (File file1 : files) {
                if (file1.isFile()) {
                    file1.delete();
                } else if (file1.isDirectory()) {
                    deleteFile(file1.getAbsolutePath());
                }
            }
        } else {
            // A path that exists but is neither a file nor a directory is reported as a failure.
            return false;
        }
        return file.delete();
    }

    private static void closeProgressDialog(ProgressDialog progressDialog) {
    }

    private static void updateProgress(ProgressDialog progressDialog, int completion, int total) {
    }
}
