/*
 * Robolectric checks of PangolinManager's splash, reward video, express banner, express
 * interaction and info-stream ads, run against a freshly launched UnityActivity. Each handler is a
 * dynamic proxy that records every callback name and its arguments into heard, so the assertions
 * compare exact event sequences. Ad views arrive through tasks posted to the paused main looper,
 * so the code idles the looper by hand. It reads WindowManagerGlobal's window views to see whether
 * a view is attached.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;

import com.drarolix.unityproject.PAdHandler;
import com.drarolix.unityproject.PVideoAdHandler;
import com.drarolix.unityproject.PangolinManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Callback log shared by every handler in one run, in call order. Each entry is the method
     * name, followed by its arguments in brackets when there are any.
     */
    private final List<String> heard = new ArrayList<>();
    private UnityActivity activity;
    private PangolinManager ads;

    @Before
    public void setUp() {
        // launch clears the static singletons, so getInstance here returns a new manager rather
        // than one left over from an earlier run.
        activity = AppRun.launch();
        ads = PangolinManager.getInstance();
    }

    /** A handler that notes each callback it hears, with its arguments. */
    private <T> T handler(Class<T> type) {
        // Every call returns null, which suits handler methods returning void; a method with a
        // primitive return type would throw when the null is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // For example, onRenderSize(600f, 90f) is recorded as "onRenderSize[600.0, 90.0]", and
            // a call with no arguments is recorded as just its name.
            heard.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; delayed tasks wait for idleFor to
        // advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> windowViews() {
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    private static boolean inWindow(View view) {
        // Idling first lets a posted removal take place before the window list is checked.
        idle();
        return windowViews().contains(view);
    }

    private static View lastWindowView() {
        List<View> views = windowViews();
        // Assumes at least one window view exists; an empty list would throw
        // IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    @Test
    public void splashFromUnityShowsUntilTimeOver() throws Exception {
        // Counting before the call proves that the splash adds exactly one window view.
        int before = windowViews().size();
        // Invokes the activity's private method the way Unity's JNI calls it.
        AppRun.call(activity, "ShowSplashAdView");
        idle();
        assertEquals(before + 1, windowViews().size());
        View splash = lastWindowView();
        assertTrue(splash.isAttachedToWindow());

        // Advancing five seconds of looper time runs the delayed task that takes the splash down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(inWindow(splash));
    }

    @Test
    public void splashSkipClickAndTimeOverRemoveItAndReachHandler() {
        // Each load uses a 3-second timeout. The handler hears load and show, then one event
        // naming how the splash ended.
        ads.LoadSplashAd("887000001", 3, handler(PVideoAdHandler.class));
        idle();
        View splash = lastWindowView();
        ((ViewGroup) splash).getChildAt(0).performClick();
        assertFalse(inWindow(splash));

        ads.LoadSplashAd("887000001", 3, handler(PVideoAdHandler.class));
        idle();
        View clicked = lastWindowView();
        // Clicking the splash view itself yields onClose instead.
        clicked.performClick();
        assertFalse(inWindow(clicked));

        ads.LoadSplashAd("887000001", 3, handler(PVideoAdHandler.class));
        idle();
        View timed = lastWindowView();
        // Leaving the splash alone past its 3 seconds yields onViewTimeOver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(inWindow(timed));
        assertEquals(Arrays.asList("onVideoLoadCompleted", "onVideoShow", "onSkipping",
                "onVideoLoadCompleted", "onVideoShow", "onClose",
                "onVideoLoadCompleted", "onVideoShow", "onViewTimeOver"), heard);
    }

    @Test
    public void rewardVideoLoadsAndPlaysOnce() throws InterruptedException {
        ads.LoadRewardAd("945000001", 1, handler(PVideoAdHandler.class));
        // The reward load reports completion synchronously, with no idling needed.
        assertEquals(Arrays.asList("onVideoLoadCompleted"), heard);
        ads.ShowRewardAd();
        // A second show before a new load does nothing.
        ads.ShowRewardAd();
        // A single playback gives complete, reward verification with true, and close. The second
        // show adds nothing because the loaded ad was already used.
        assertEquals(Arrays.asList("onVideoLoadCompleted", "onVideoShow", "onVideoComplete",
                "onVideoRewardVerify[true]", "onClose"), heard);

        // Two quick shows from the game's thread post two tasks; the ad plays once.
        ads.LoadRewardAd("945000001", 1, handler(PVideoAdHandler.class));
        // Both shows come from another thread back to back, before the looper has run either
        // posted task.
        Thread game = new Thread(() -> {
            ads.ShowRewardAd();
            ads.ShowRewardAd();
        });
        game.start();
        game.join();
        idle();
        // The second round must repeat the first five events exactly, which shows that only one of
        // the two posted plays ran.
        assertEquals(heard.subList(0, 5), heard.subList(5, heard.size()));
    }

    @Test
    public void expressBannerShowsHidesAndCloses() {
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        // Loading reports only completion and the rendered size; nothing is on screen until a
        // show.
        assertEquals(Arrays.asList("onLoadCompleted", "onRenderSize[600.0, 90.0]"), heard);
        assertFalse(ads.HasShowExpressBannerAd());

        ads.ShowExpressBannerAd();
        idle();
        assertTrue(ads.HasShowExpressBannerAd());
        View banner = lastWindowView();
        // Hide and the following show take effect at once, without idling, and flip
        // HasShowExpressBannerAd.
        ads.HideExpressBannerAd();
        assertFalse(ads.HasShowExpressBannerAd());
        ads.ShowExpressBannerAd();
        assertTrue(ads.HasShowExpressBannerAd());
        ads.CloseExpressBannerAd();
        // Close must detach the banner from its window, not only hide it.
        assertFalse(inWindow(banner));
        // A show after close does nothing.
        ads.ShowExpressBannerAd();
        assertFalse(ads.HasShowExpressBannerAd());
        // onAdShow carries arguments whose text is not fixed, so only its eight-letter name is
        // compared.
        assertEquals("onAdShow", heard.get(2).substring(0, 8));
    }

    @Test
    public void expressBannerClickAndDislikeGiveOnAdClose() {
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        ads.ShowExpressBannerAd();
        idle();
        View banner = lastWindowView();
        // A click on the banner and a click on its first child each close it, giving one onAdClose
        // apiece.
        banner.performClick();
        ((ViewGroup) banner).getChildAt(0).performClick();
        assertFalse(ads.HasShowExpressBannerAd());
        assertEquals("onAdClose", heard.get(heard.size() - 2));
        assertEquals("onAdClose", heard.get(heard.size() - 1));
    }

    @Test
    public void hiddenOrUnshownBannerCloses() {
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        ads.HideExpressBannerAd();
        // Hide and close on a banner that was never shown must pass without error.
        ads.CloseExpressBannerAd();
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        ads.ShowExpressBannerAd();
        ads.ShowExpressBannerAd();
        // A repeated show leaves the banner shown, and the repeated hide and the close below are
        // also repeat-safe.
        assertTrue(ads.HasShowExpressBannerAd());
        ads.HideExpressBannerAd();
        ads.HideExpressBannerAd();
        ads.CloseExpressBannerAd();
        ads.ShowExpressBannerAd();
        // After close, a show has no banner to display.
        assertFalse(ads.HasShowExpressBannerAd());
    }

    @Test
    public void bannerAfterRecreationGoesToTheNewWindow() {
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        ads.ShowExpressBannerAd();
        ads.CloseExpressBannerAd();
        // Building a second activity makes it the current one. A banner loaded afterwards must
        // carry this activity's window token, not the first one's.
        UnityActivity recreated = Robolectric.buildActivity(UnityActivity.class).setup().get();
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        idle();
        ads.ShowExpressBannerAd();
        View banner = lastWindowView();
        assertSame(recreated.getActivityToken(), ((WindowManager.LayoutParams) banner.getLayoutParams()).token);
    }

    @Test
    public void expressInteractionPopsUpAndItsDismissalCloses() {
        // Remembering the latest dialog lets the check below prove that a show without a load
        // creates none.
        Dialog before = ShadowDialog.getLatestDialog();
        // A show before a load does nothing.
        ads.ShowExpressInteractionAd();
        idle();
        assertSame(before, ShadowDialog.getLatestDialog());

        ads.LoadExpressInteractionAd("947000001", 300, 450, handler(PAdHandler.class));
        // Show follows load directly, with no idling between them.
        ads.ShowExpressInteractionAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("onLoadCompleted", "onRenderSize[300.0, 450.0]"), heard.subList(0, 2));
        assertEquals("onAdShow", heard.get(2).substring(0, 8));

        // Dismissing the dialog directly, not through an ad control, still reports onAdClose once
        // the looper runs.
        dialog.dismiss();
        idle();
        assertEquals("onAdClose", heard.get(3));
    }

    @Test
    public void infoStreamShowsAtItsMarginHidesAndCloses() {
        ads.LoadInfoStreamAd("948000001", 600, 300, handler(PAdHandler.class));
        idle();
        assertTrue(heard.containsAll(Arrays.asList("onLoadCompleted", "onRenderSize[600.0, 300.0]")));
        View ad = infoStreamAdIn(activity);
        ViewGroup container = (ViewGroup) ad.getParent();
        // Loading places the ad in a container that stays GONE until a show.
        assertEquals(View.GONE, container.getVisibility());

        ads.ShowInfoStreamAd(120);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The show argument becomes the ad view's bottom margin, so 120 here gives a margin of 120
        // pixels.
        assertEquals(120, ((FrameLayout.LayoutParams) ad.getLayoutParams()).bottomMargin);
        ad.performClick();
        assertEquals("onClick", heard.get(heard.size() - 1));
        ads.HideInfoStreamAd();
        assertEquals(View.GONE, container.getVisibility());

        ads.CloseInfoStreamAd();
        // Close detaches the ad view from its container, and the show after it leaves that old
        // container hidden.
        assertNull(ad.getParent());
        ads.ShowInfoStreamAd(120);
        assertEquals(View.GONE, container.getVisibility());
    }

    /** The view the info-stream container holds, inside the activity's content. */
    private static View infoStreamAdIn(UnityActivity activity) {
        // Assumes the info-stream container is the last child added to the content view and that
        // the ad is its first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return container.getChildAt(0);
    }

    @Test
    public void closeBeforeLateRenderKeepsViewsOut() {
        ads.LoadExpressBannerAd("946000001", 600, 90, handler(PAdHandler.class));
        // Closing right after a load, before idling lets the posted render run, means the late
        // render must add nothing. Only the two load events are heard and no render sizes.
        ads.CloseExpressBannerAd();
        ads.LoadInfoStreamAd("948000001", 600, 300, handler(PAdHandler.class));
        ads.CloseInfoStreamAd();
        idle();
        assertEquals(Arrays.asList("onLoadCompleted", "onLoadCompleted"), heard);
        ads.ShowExpressBannerAd();
        assertFalse(ads.HasShowExpressBannerAd());
    }

    @Test
    public void loadErrorsReachOnError() {
        // An empty code id fails every ad type the same way, with error 40004.
        ads.LoadRewardAd("", 1, handler(PVideoAdHandler.class));
        ads.LoadSplashAd("", 3, handler(PVideoAdHandler.class));
        ads.LoadExpressBannerAd("", 600, 90, handler(PAdHandler.class));
        ads.LoadExpressInteractionAd("", 300, 450, handler(PAdHandler.class));
        ads.LoadInfoStreamAd("", 600, 300, handler(PAdHandler.class));
        idle();
        assertEquals(5, heard.size());
        for (String event : heard) {
            assertEquals("onError[40004, code id is empty]", event);
        }
    }
}
