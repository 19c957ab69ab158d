// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: the splash view
// reports its show, a tap on it as a click, its skip control, and time over after a few seconds on
// screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    static final long SHOW_MILLIS = 5000;
    static final int INTERACTION_TYPE = 3; // a landing page: nothing to download

    private final AdView view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = new AdView(context, Color.rgb(33, 150, 243), "跳过", v -> listener.onAdSkip());
        view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE));
        Runnable timeOver = () -> listener.onAdTimeOver();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, INTERACTION_TYPE);
                v.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * Empty here, so the listener is never called; the SDK reports download progress to it for ads
     * that install an app.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
