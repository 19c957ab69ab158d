/*
 * Robolectric checks of NativeViewMgr's native banner and interstitial, fed a stub TTNativeAd
 * whose image URL points at a loopback server. The image arrives from the server and the view work
 * is posted back to the main looper, so AppRun.waitFor idles the looper and polls until a banner
 * attaches or detaches or a dialog shows. The stub keeps the container and listener that
 * NativeViewMgr registers, so clicks and show callbacks can be fired as the ad SDK would fire
 * them.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.drarolix.unityproject.NativeViewMgr;
import com.drarolix.unityproject.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private Loopback server;
    private UnityActivity activity;
    private byte[] png;

    @Before
    public void setUp() throws IOException {
        png = Loopback.png(64, 32);
        // /moved answers with a 302 and no body (-1 length), with a Location header pointing at
        // /ad.png, to exercise redirect following.
        server = new Loopback().serve("/ad.png", "image/png", png).handle("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", server.url("/ad.png"));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        activity = AppRun.launch();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** A native ad as the ad SDK hands it in: a title, one image, the views it is given. */
    static class Ad implements TTNativeAd {
        final String imageUrl;
        final boolean imageValid;
        /**
         * Set by registerViewForInteraction and null until NativeViewMgr has built the ad's view.
         */
        ViewGroup container;
        AdInteractionListener listener;

        Ad(String imageUrl, boolean imageValid) {
            this.imageUrl = imageUrl;
            this.imageValid = imageValid;
        }

        @Override
        public String getTitle() {
            return "猜歌赢大奖";
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.singletonList(new TTImage() {
                @Override
                public boolean isValid() {
                    return imageValid;
                }

                @Override
                public String getImageUrl() {
                    return imageUrl;
                }
            });
        }

        @Override
        public int getInteractionType() {
            return 3;
        }

        @Override
        public Bitmap getAdLogo() {
            // With no logo and no SDK dislike dialog, the dislike path must work from the layout's
            // own controls.
            return null;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return null;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                               List<View> creativeViews, View dislikeView,
                                               AdInteractionListener listener) {
            this.container = container;
            this.listener = listener;
        }
    }

    private Ad showBanner(String path) throws InterruptedException {
        Ad ad = new Ad(server.url(path), true);
        NativeViewMgr.getInstance().showNativeBannerAd(activity, ad);
        // The container only reaches a window after the image has been fetched and the posted
        // attach has run.
        AppRun.waitFor("the banner in the window", () -> ad.container != null && ad.container.isAttachedToWindow());
        return ad;
    }

    @Test
    public void bannerShowsWithTitleAndImageAndDislikeRemovesIt() throws Exception {
        Ad ad = showBanner("/ad.png");

        TextView title = ad.container.findViewById(R.id.tv_native_ad_title);
        assertEquals("猜歌赢大奖", title.getText().toString());
        ImageView image = ad.container.findViewById(R.id.iv_native_image);
        // A non-null drawable shows that the fetched PNG was decoded into the image view.
        assertNotNull(image.getDrawable());
        assertTrue(NativeViewMgr.getInstance().HasShownBannerAD());

        // The layout's dislike button alone must remove the banner, since this ad offers no
        // dislike dialog.
        ad.container.findViewById(R.id.btn_dislike).performClick();
        AppRun.waitFor("the banner gone", () -> !ad.container.isAttachedToWindow());
        assertFalse(NativeViewMgr.getInstance().HasShownBannerAD());
    }

    @Test
    public void bannerRules() throws Exception {
        // A redirecting image URL still ends at the image.
        Ad first = showBanner("/moved");
        // A new banner replaces the old one.
        Ad second = showBanner("/ad.png");
        // Showing the second banner detached the first one's container.
        assertFalse(first.container.isAttachedToWindow());
        // A click removes it.
        second.listener.onAdClicked(second.container, second);
        // A click reported through the registered listener removes the banner.
        AppRun.waitFor("the clicked banner gone", () -> !second.container.isAttachedToWindow());

        // No valid image keeps the banner out of the window.
        Ad invalid = new Ad(server.url("/ad.png"), false);
        // With its only image invalid, the ad still gets a container, but the container is never
        // attached.
        NativeViewMgr.getInstance().showNativeBannerAd(activity, invalid);
        AppRun.waitFor("the banner built", () -> invalid.container != null);
        assertFalse(invalid.container.isAttachedToWindow());
        NativeViewMgr.getInstance().closeNativeBannerAd();
        // Close clears the shown flag even for a banner that never reached the window.
        assertFalse(NativeViewMgr.getInstance().HasShownBannerAD());
    }

    @Test
    public void bannerClosedBeforeItsImageOrItsShowStaysClosed() throws Exception {
        CountDownLatch imageHeld = new CountDownLatch(1);
        // /late.png holds its response until the latch opens or 5 seconds pass, so the close below
        // happens while the image is still loading.
        server.handle("/late.png", exchange -> {
            try {
                imageHeld.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            // exchange.close also closes the body stream, so the written PNG is flushed and the
            // exchange ends.
            exchange.close();
        });
        Ad late = new Ad(server.url("/late.png"), true);
        NativeViewMgr.getInstance().showNativeBannerAd(activity, late);
        AppRun.waitFor("the banner built", () -> late.container != null);
        NativeViewMgr.getInstance().closeNativeBannerAd();
        imageHeld.countDown();
        // Waits for the log line carrying the image's 64 and 32 dimensions, which shows the late
        // image did arrive.
        AppRun.waitFor("the image loaded", () -> AppRun.log().contains("Unity: Mark64|32"));
        // Although the image arrived, the banner closed earlier must stay out of the window.
        assertFalse(late.container.isAttachedToWindow());

        // The ad's show is heard, then the banner closes before the posted update runs.
        Ad shown = showBanner("/ad.png");
        shown.listener.onAdShow(shown);
        NativeViewMgr.getInstance().closeNativeBannerAd();
        // The condition holds at once, so this call just drains the looper, running the update
        // that onAdShow posted after the close.
        AppRun.waitFor("the looper idle", () -> true);
        // A show heard once the banner is gone is left alone too.
        shown.listener.onAdShow(shown);
        AppRun.waitFor("the looper idle", () -> true);
        assertFalse(shown.container.isAttachedToWindow());
    }

    private Dialog showInterstitial() throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        // Dialogs are told apart by object identity with the latest one from before the call.
        NativeViewMgr.getInstance().showNativeIntersititialAd(activity, new Ad(server.url("/ad.png"), true));
        AppRun.waitFor("the dialog shown", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.native_insert_ad_img);
        // The image must already be set when the dialog is showing, because the dialog waits for
        // the fetch.
        assertNotNull(image.getDrawable());
        return dialog;
    }

    @Test
    public void interstitialShowsAfterImageAndCloseIconDismissesIt() throws Exception {
        Dialog dialog = showInterstitial();
        dialog.findViewById(R.id.native_insert_close_icon_img).performClick();
        // The close icon dismisses the dialog directly, with no idling.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dislikeTextClosesInterstitialWithoutDislikeDialog() throws Exception {
        Dialog dialog = showInterstitial();
        // With no SDK dislike dialog, the dislike text just dismisses the interstitial.
        dialog.findViewById(R.id.native_insert_dislike_text).performClick();
        assertFalse(dialog.isShowing());
    }
}
