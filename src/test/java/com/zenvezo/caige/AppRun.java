package com.zenvezo.caige;

import static org.junit.Assert.fail;

import com.drarolix.unityproject.NativeViewMgr;
import com.drarolix.unityproject.PangolinManager;
import com.drarolix.unityproject.PangolinViewManager;
import com.drarolix.unityproject.TTAdManagerHolder;
import com.drarolix.unityproject.TTJillionManagerHolder;
import com.drarolix.unityproject.WXManager;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Starts the app as a new process does, calls what Unity's scripts call, and reads the log. */
public final class AppRun {
    private AppRun() {
    }

    /** Launches UnityActivity with the app's singletons and init flags as a new process has them. */
    public static UnityActivity launch() {
        try {
            // JVM statics outlive a test, so each init flag and singleton is reset by reflection.
            // The names must match the fields exactly.
            reset(TTJillionManagerHolder.class, "_init", false);
            reset(TTAdManagerHolder.class, "sInit", false);
            reset(PangolinManager.class, "sManager", null);
            reset(PangolinViewManager.class, "_instance", null);
            reset(NativeViewMgr.class, "_intance", null);
            reset(WXManager.class, "wxManager", null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails here instead of leaking state from an earlier test.
            throw new AssertionError(e);
        }
        // setup() runs create, start and resume, so the init in onCreate has run on return.
        return Robolectric.buildActivity(UnityActivity.class).setup().get();
    }

    private static void reset(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Calls a method of UnityActivity with no arguments, private ones too, as Unity's JNI does. */
    public static Object call(UnityActivity activity, String name) throws ReflectiveOperationException {
        Method method = UnityActivity.class.getDeclaredMethod(name);
        // Needed for private methods. getDeclaredMethod finds no inherited ones.
        method.setAccessible(true);
        return method.invoke(activity);
    }

    /** Android's log so far, a line "tag: message" each. */
    public static List<String> log() {
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    /** Fails unless lines starting with each prefix stand in the log in this order. */
    public static void assertLogInOrder(String... prefixes) {
        List<String> log = log();
        int at = 0;
        for (String prefix : prefixes) {
            // One forward scan. Each prefix is looked for after the previous match, so a single
            // line matches at most one prefix.
            while (at < log.size() && !log.get(at).startsWith(prefix)) {
                at++;
            }
            // at++ steps past the match. When nothing matched, at equals the size and the check
            // fails.
            if (at++ >= log.size()) {
                fail("not in the log in order: " + prefix + "\n" + String.join("\n", log));
            }
        }
    }

    /** Runs the main looper until the condition holds, as work of other threads posts to it. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time, polling every 20 ms, because real threads do not follow
        // Robolectric's fake clock.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
