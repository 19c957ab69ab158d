// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: an image of a
// native ad.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    boolean isValid();

    String getImageUrl();
}
