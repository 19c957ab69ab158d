/*
 * Checks PackageUtil's package queries and app launching, and DownloadManger's APK download,
 * install hand-off, cancel and cleanup, against a loopback server. A finished download shows up as
 * an ACTION_VIEW install intent, taken from the activity's shadow. It also shows up as an APK file
 * in the external cache directory, named after the package.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.drarolix.unityproject.tools.PackageUtil;
import com.drarolix.unityproject.tools.appdownload.DownCallback;
import com.drarolix.unityproject.tools.appdownload.DownloadManger;
import com.drarolix.unityproject.tools.appdownload.HttpConnectionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PackageDownloadTest {
    /**
     * 100,000 bytes, all set to 7 in setUp, so assertArrayEquals catches any truncated or altered
     * download.
     */
    private static final byte[] APK = new byte[100_000];

    /**
     * Opened after the cancel and again in tearDown, so a handler still waiting does not hold its
     * connection for the full 5 seconds.
     */
    private final CountDownLatch cancelled = new CountDownLatch(1);
    private Loopback server;
    private UnityActivity activity;
    private File apk;

    @Before
    public void setUp() throws IOException {
        Arrays.fill(APK, (byte) 7);
        server = new Loopback().serve("/game.apk", "application/vnd.android.package-archive", APK)
                .handle("/slow.apk", exchange -> {
                    // Half the file, then the rest once the download is cancelled.
                    exchange.sendResponseHeaders(200, APK.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(APK, 0, APK.length / 2);
                        out.flush();
                        cancelled.await(5, TimeUnit.SECONDS);
                        out.write(APK, APK.length / 2, APK.length - APK.length / 2);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
        activity = AppRun.launch();
        // Where a finished download is expected to land: the package name plus ".apk".
        apk = new File(activity.getExternalCacheDir(), "com.zenvezo.caige.apk");
    }

    @After
    public void tearDown() {
        cancelled.countDown();
        server.close();
    }

    private Intent waitForInstall() throws InterruptedException {
        // Peeking waits without consuming the intent, and get then takes it so a later check sees
        // the next one.
        AppRun.waitFor("the install intent", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void packageChecksAndOpenApp() throws Exception {
        assertEquals("com.zenvezo.caige", PackageUtil.packageName());
        assertEquals("1.0", PackageUtil.versionName());
        assertEquals(1, PackageUtil.versionCode());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing the package and a launcher activity for it lets a launch intent for it
        // resolve.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.tencent.mm";
        launcher.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm"), launcher);
        assertTrue(PackageUtil.isInstallWechat());
        assertFalse(PackageUtil.isInstallQQ());

        // For an installed package, openApp returns true and starts its launcher activity.
        assertTrue(PackageUtil.openApp("com.tencent.mm", server.url("/game.apk")));
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // For a package that is not installed, openApp returns false and downloads the given URL
        // instead, which ends in an install intent.
        assertFalse(PackageUtil.openApp("com.tencent.mobileqq", server.url("/game.apk")));
        assertEquals(Intent.ACTION_VIEW, waitForInstall().getAction());
    }

    @Test
    public void downloadedApkIsInstalledThroughFileProvider() throws Exception {
        // The download runs on another thread, and the install intent is the sign that it has
        // finished.
        DownloadManger.downloadApk(server.url("/game.apk"));
        Intent install = waitForInstall();

        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI is the FileProvider authority followed by the file's absolute path.
        assertEquals(Uri.parse("content://com.zenvezo.caige.fileprovider" + apk.getAbsolutePath()), install.getData());
        // The read grant lets the installer open the file through the provider.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The file handed to onSuccess is the finished one.
        File[] done = new File[1];
        // Downloads straight through HttpConnectionUtil into the same folder, under the name
        // "direct".
        HttpConnectionUtil.downloadFile(server.url("/game.apk"), apk.getParent(), "direct", new DownCallback() {
            @Override
            public void onSuccess(File file, String filename) {
                done[0] = file;
            }

            @Override
            public void onProgress(long totalSize, long downloadedSize, String filename) {
            }

            @Override
            public void onError(String e) {
            }

            @Override
            public boolean isPauseDown() {
                return false;
            }
        });
        // Reading done[0] right after the call relies on downloadFile calling onSuccess before it
        // returns.
        assertArrayEquals(APK, Files.readAllBytes(done[0].toPath()));
    }

    @Test
    public void cancelledOrFailedDownloadInstallsNothing() throws Exception {
        // Bytes first go to a "_temp" file, and only a finished download becomes the .apk.
        File temp = new File(activity.getExternalCacheDir(), "com.zenvezo.caige_temp.apk");
        DownloadManger.downloadApk(server.url("/slow.apk"));
        AppRun.waitFor("the download under way", () -> temp.length() > 0);
        DownloadManger.cancelDownloadApk();
        cancelled.countDown();
        // Waits for DownloadManger.isPause to turn false again, which marks the cancelled download
        // as stopped.
        AppRun.waitFor("the download stopped", () -> !DownloadManger.isPause);

        DownloadManger.downloadApk(server.url("/missing.apk"));
        // The sleep gives the download thread time to fail on the 404 before the looper is
        // drained.
        Thread.sleep(500);
        AppRun.waitFor("the looper idle", () -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Neither the cancelled download nor the failed one may leave an install intent or a
        // finished APK.
        assertFalse(apk.exists());
    }

    @Test
    public void clearUpAndDeleteRemoveFiles() throws Exception {
        Files.write(apk.toPath(), APK);
        // clearupDownloadCache removes the finished APK at its known path.
        DownloadManger.clearupDownloadCache();
        assertFalse(apk.exists());

        File folder = new File(activity.getExternalCacheDir(), "old");
        assertTrue(new File(folder, "inner").mkdirs());
        Files.write(new File(folder, "a.apk").toPath(), APK);
        Files.write(new File(folder, "inner/b.apk").toPath(), APK);
        // deleteFile removes a folder together with its files and nested subfolders, and reports
        // success.
        assertTrue(DownloadManger.deleteFile(folder.getAbsolutePath()));
        assertFalse(folder.exists());
    }
}
