package com.drarolix.unityproject;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The bridge to the engine: the activity Unity runs in, and messages to its game objects.
 */
public class Android2Unity {
    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void callUnity(String gameObject, String method, String message) {
        // Unity calls the named game object's method with the message as its one string argument.
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
