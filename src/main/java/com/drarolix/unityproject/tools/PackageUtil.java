/*
 * Static helpers that query the PackageManager of the activity exposed by Android2Unity. They
 * report the host app's package name and version, tell whether another package is installed, and
 * launch it. openApp starts an installed package; when the package is missing and a url is given,
 * it starts an APK download through DownloadManger instead. isInstallWechat and isInstallQQ are
 * installed() called with fixed package names.
 */
package com.drarolix.unityproject.tools;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.drarolix.unityproject.Android2Unity;
import com.drarolix.unityproject.tools.appdownload.DownloadManger;

public class PackageUtil {

    /**
     * get the package name of the unity activity.
     */
    public static String packageName() {
        return Android2Unity.getActivity().getPackageName();
    }

    /**
     * get the version of the unity activity(versionName).
     */
    public static String versionName() {
        try {
            // Flag 0 asks for basic PackageInfo only, and an empty string is returned if the
            // lookup fails.
            return Android2Unity.getActivity().getPackageManager().getPackageInfo(packageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * get the version of the unity activity(versionCode).
     */
    public static int versionCode() {
        try {
            // -1 marks a failed lookup, since real version codes are never negative.
            return Android2Unity.getActivity().getPackageManager().getPackageInfo(packageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * @param packageName 包名
     * @return true代表已经安装，false代表未安装
     */
    public static boolean installed(String packageName) {

        PackageInfo packageInfo = null;

        try {
            // A NameNotFoundException leaves packageInfo null, and that null is what produces the
            // "not installed" result below.
            packageInfo = Android2Unity.getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            System.out.println("app " + packageName + " not installed");
            return false;
        } else {
            System.out.println("app " + packageName + " installed");
            return true;
        }
    }

    /** @param packageName 包名
     * @return true代表打开成功，false代表打开失败 */
  public static boolean openApp(String packageName,String url) {
      Log.e("openApp",packageName);
        if (installed(packageName)) {

            // Any exception from getting or starting the launch intent is caught and reported as
            // false.
            try {
                Intent i = Android2Unity.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                Android2Unity.getActivity().startActivity(i);
                Log.e("打开成功","successful");
            }catch (Exception e){
                Log.e("打开失败","successful");
                return false;
            }

            return true;
        }else {
            // Only the exact empty string skips the download.
            if (!"".equals(url)){
                DownloadManger.downloadApk(url);
            }
        }
        // Reached after a download starts as well, so false does not mean nothing happened.
        return false;
    }

    public static boolean isInstallWechat() {
        return installed("com.tencent.mm");
    }

    public static boolean isInstallQQ() {
        return installed("com.tencent.mobileqq");
    }
}
