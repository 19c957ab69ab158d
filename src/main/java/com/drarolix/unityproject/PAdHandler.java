/*
 * Callbacks an ad view reports through: an error code with a message, the rendered size, close,
 * show, click and load completion.
 */
package com.drarolix.unityproject;

public interface PAdHandler {

    void onError(int code, String msg);

    void onRenderSize(float width, float height);

    void onAdClose();

    void onAdShow();

    void onClick();

    void onLoadCompleted();
}
