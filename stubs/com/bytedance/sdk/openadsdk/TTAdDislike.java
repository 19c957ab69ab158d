// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: the dislike
// dialog of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
