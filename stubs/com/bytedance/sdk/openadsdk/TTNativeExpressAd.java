// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: render answers
// on the main looper with a view of the slot's express size; the view reports its show, a tap as a
// click, and its close control answers the dislike callback with a reason. An interstitial shows in
// a dialog whose dismissal is reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    static final int INTERACTION_TYPE = 3; // a landing page: nothing to download
    static final String DISLIKE_REASON = "不感兴趣";

    private final AdSlot slot;
    private final AdView view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new AdView(context, Color.rgb(255, 193, 7), "关闭", v -> {
            if (dialog != null) {
                dialog.dismiss();
            } else if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, DISLIKE_REASON);
            }
        });
        view.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, INTERACTION_TYPE);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * The interval is ignored; the SDK rotates banner ads at it, but this single ad never changes.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void render() {
        float density = view.getResources().getDisplayMetrics().density;
        view.setMinimumWidth(Math.round(slot.getExpressViewAcceptedWidth() * density));
        view.setMinimumHeight(Math.round(slot.getExpressViewAcceptedHeight() * density));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                slot.getExpressViewAcceptedHeight()));
    }

    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) listener).onAdDismiss());
        dialog.show();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
