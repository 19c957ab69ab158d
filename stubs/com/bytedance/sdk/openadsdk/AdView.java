// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: an ad's view, a
// solid placeholder with one labelled control in its corner.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

class AdView extends FrameLayout {
    AdView(Context context, int color, String control, OnClickListener onControl) {
        super(context);
        setBackgroundColor(color);
        TextView button = new TextView(context);
        button.setText(control);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.rgb(38, 50, 56));
        button.setOnClickListener(onControl);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
