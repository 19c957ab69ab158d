// Stand-in for Unity's UnityPlayerActivity: the engine is not rebuilt here. The activity makes its
// UnityPlayer on create and shows it as its content, as the engine's own activity does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    /**
     * Only onCreate here; Unity's activity also forwards pause, resume and destroy to its player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
