/*
 * Shows native ads from TTNativeAd objects in two forms: a banner added straight to the window
 * manager at the bottom of the screen, and an interstitial inside a Dialog. Both show methods post
 * their work to a main-looper Handler, inflate a layout, fill it from the ad and load the ad's
 * first image through a Volley RequestQueue. The view appears only when that image arrives,
 * through a CallBack. One banner and one dialog are kept at a time, and each new one replaces the
 * last. The queue is built on the first show call, and the context is replaced on every call.
 */
package com.drarolix.unityproject;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeViewMgr {
    /**
     * Window manager and shared layout params for the banner, created lazily by CheckWindowManager
     * and reused for every banner.
     */
    private WindowManager _windowManager = null;

    private WindowManager.LayoutParams _wmParams = null;

    /**
     * Context from the latest show call; it is used to inflate layouts, build the dialog, read
     * display metrics and, cast to Activity, fetch the dislike dialog.
     */
    private Context _context;

    private Dialog _dialog = null;

    /**
     * Current banner view; it is set as soon as it is inflated but attached to the window only
     * after its image loads, so non-null does not mean visible.
     */
    private View _bannerAdView = null;

    private View _intersititialView = null;

    /**
     * Bound to the main looper, so view work posted from Volley or SDK callbacks runs on the UI
     * thread.
     */
    private Handler mHandler;

    /**
     * Lazily created shared instance; the constructor is public, so other instances with their own
     * state can also exist.
     */
    private static NativeViewMgr _intance = null;
    private RequestQueue mQueue;

    public static NativeViewMgr getInstance() {
        if (_intance == null) {
            _intance = new NativeViewMgr();
        }
        return _intance;
    }

    public NativeViewMgr(){
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    private void CheckWindowManager(Context context) {
        if (_windowManager == null) {
            _windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (_wmParams == null) {
            _wmParams = new WindowManager.LayoutParams();
        }
        // Flags, gravity and size are set again on every call, so each new banner starts with the
        // same params: a full-width, content-high, non-focusable strip at the bottom, with touches
        // outside it passing through.
        _wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        _wmParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 设置悬浮窗口长宽数据
        _wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        _wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Detaches and forgets the current banner; clearing the field also tells a pending image
     * callback not to attach it.
     */
    private void CheckifNeedRemoveBannerView() {
        if (_bannerAdView == null) return;
        // A banner whose image has not loaded, or never will, is not in the window.
        if (_bannerAdView.getParent() != null) _windowManager.removeView(_bannerAdView);
        _bannerAdView = null;
    }

    private void BuildBannerNativeDate(View bannerView, TTNativeAd nativeAd) {

        ImageView native_iv = bannerView.findViewById(R.id.iv_native_image);
        ImageButton native_dislike = bannerView.findViewById(R.id.btn_dislike);
        TextView title_text = bannerView.findViewById(R.id.tv_native_ad_title);
        title_text.setText(nativeAd.getTitle());

        // Only the first image is used. If there are no images or the first is invalid, no load
        // starts and the banner is never added, yet _bannerAdView stays set.
        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            TTImage image = nativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                // 图片加载完成后再把广告加入窗口
                LoadImgByVolley(image.getImageUrl(), native_iv, 0, 0, new CallBack() {
                    @Override
                    public void execute() {
                        // The banner is added only after its image arrives, so it never appears
                        // blank; one closed or replaced meanwhile is not added.
                        if (bannerView == _bannerAdView) _windowManager.addView(bannerView, _wmParams);
                    }
                });
            }
        }

        nativeAd.getInteractionType();

        native_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckifNeedRemoveBannerView();
            }
        });


        // The whole banner is the clickable view, and the creative view list is empty.
        List<View> adClickViews = new ArrayList<>();
        adClickViews.add(bannerView);
        List<View> adCreativeViews = new ArrayList<>();

        // native_dislike is given to the SDK as the dislike view, and a click on the ad or on a
        // creative closes the banner.
        nativeAd.registerViewForInteraction((ViewGroup) bannerView, adClickViews, adCreativeViews, native_dislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                CheckifNeedRemoveBannerView();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                CheckifNeedRemoveBannerView();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // Posted so the layout update runs on the main thread, whatever thread the SDK
                // calls from.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A banner closed or replaced since then is left alone.
                        if (bannerView.getParent() == null) return;
                        // The non-focusable flags are applied again and focus is cleared, so the
                        // banner stays on screen without taking key input.
                        _wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        bannerView.clearFocus();
                        _windowManager.updateViewLayout(bannerView, _wmParams);
                    }
                });
            }
        });

    }

    /**
     * True from when a posted show has inflated a banner until it is closed, including while its
     * image is still loading or if it never loads.
     */
    public boolean HasShownBannerAD() {
        return _bannerAdView != null;
    }

    public void showNativeBannerAd(Context context, TTNativeAd nativeAd) {
        if (context == null || nativeAd == null) return;

        // The queue is built once from the first context and kept for later calls.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }

        _context = context;

        // On the main thread, the steps run in order: the old banner is removed, the params are
        // reset, the new view is inflated and then filled. The view is stored before
        // BuildBannerNativeDate, so its image callback finds it current.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 关闭旧条广告
                CheckifNeedRemoveBannerView();
                // 释放并且设置WindowManager参数
                CheckWindowManager(context);
                // 根据Layout 初始化view
                _bannerAdView = LayoutInflater.from(_context).inflate(R.layout.native_ad, null, false);
                // 构建广告界面
                BuildBannerNativeDate(_bannerAdView, nativeAd);
            }
        });
    }

    /**
     * Removes the banner at once on the calling thread; an image still loading for it is then
     * never attached.
     */
    public void closeNativeBannerAd()
    {
        CheckifNeedRemoveBannerView();
    }

    /**
     * Dismisses and forgets the dialog and clears the view field with it; nothing happens when no
     * dialog exists.
     */
    private void CheckifNeedRemoveIntersititialView()
    {
        if (_dialog == null) return;
        if (_intersititialView != null) {
            _intersititialView = null;
        }
        _dialog.dismiss();
        _dialog = null;
    }

    private void BuildIntersititialNativeDate(View mNativeAdView, TTNativeAd nativeAd, CallBack loadCompleted) {

        ImageView iv_ad = mNativeAdView.findViewById(R.id.native_insert_ad_img);
        ImageView iv_close = mNativeAdView.findViewById(R.id.native_insert_close_icon_img);
        TextView tv_dislike = mNativeAdView.findViewById(R.id.native_insert_dislike_text);
        ImageView iv_logo = mNativeAdView.findViewById(R.id.native_insert_ad_logo);

        // The ad image can grow to the full screen width and is at least a third of it; for
        // example, 1080 px gives 360 to 1080. With no metrics, both limits are 0.
        DisplayMetrics dm = _context.getResources().getDisplayMetrics();
        int width;
        if (dm == null) {
            width = 0;
        } else {
            width = dm.widthPixels;
        }
        int minWidth = width / 3;
        iv_ad.setMaxWidth(width);
        iv_ad.setMinimumWidth(minWidth);

        if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            TTImage image = nativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                // loadCompleted shows the dialog, so the dialog opens only after the image is set;
                // without a valid first image it never opens.
                LoadImgByVolley(image.getImageUrl(), iv_ad, 0, 0, loadCompleted);
            }
        }

        iv_logo.setImageBitmap(nativeAd.getAdLogo());

        // Both the close icon and a chosen dislike reason dismiss the dialog, while cancelling the
        // dislike dialog keeps it open.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckifNeedRemoveIntersititialView();
            }
        });

        BuildDisLikeAction(tv_dislike, nativeAd, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                CheckifNeedRemoveIntersititialView();
            }
            @Override
            public void onCancel() {
            }
        });

        //可以被点击的view
        List<View> adClickViews = new ArrayList<>();
        // The image is both the clickable view and the creative view, so taps on it go to the
        // SDK's click and creative handling.
        adClickViews.add(iv_ad);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> adCreativeViews = new ArrayList<>();
        adCreativeViews.add(iv_ad);

        nativeAd.registerViewForInteraction((ViewGroup) mNativeAdView, adClickViews, adCreativeViews, tv_dislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {

            }
        });
    }

    public void showNativeIntersititialAd(Context context, TTNativeAd nativeAd) {
        if (context == null || nativeAd == null) return;

        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(context);
        }

        _context = context;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any earlier dialog is dismissed before a new one is built, so only the latest
                // interstitial is kept.
                CheckifNeedRemoveIntersititialView();
                _intersititialView = LayoutInflater.from(_context).inflate(R.layout.native_insert_ad_layout, null, false);
                _dialog = new Dialog(_context);
                // The window is transparent and sized to its content; requestFeature comes before
                // setContentView, as Android requires for window features.
                WindowManager.LayoutParams params = _dialog.getWindow().getAttributes();
                params.format = PixelFormat.TRANSPARENT;
                params.alpha = 1;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                _dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                _dialog.getWindow().setAttributes(params);
                // The dialog is not cancelable, so neither the back key nor outside taps close it;
                // only the close icon or a dislike choice does.
                _dialog.setCancelable(false);
                _dialog.setContentView(_intersititialView);
                BuildIntersititialNativeDate(_intersititialView, nativeAd, new CallBack() {
                    @Override
                    public void execute() {
                        _dialog.show();
                    }
                });
            }
        });
    }

    /**
     * 设置广告的不喜欢
     */
    private void BuildDisLikeAction(View tv_dislike, TTNativeAd mTTAd, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        // _context must be an Activity here, or the cast throws ClassCastException.
        final TTAdDislike ttAdDislike = mTTAd.getDislikeDialog((Activity) _context);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(dislikeInteractionCallback);
        }
        // Without a dislike dialog from the SDK, a tap acts as if a reason were chosen, so the
        // interstitial still closes.
        tv_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                } else {
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onSelected(-1, "");
                    }
                }
            }
        });
    }

    // 获取网络图片
    public void LoadImgByVolley(String imgUrl, ImageView imageView, int maxWidth, int maxHeight, CallBack loadCompleted){
        // Loads an image into imageView through the shared queue, then sets the bitmap and runs
        // loadCompleted on the main thread; mQueue must already exist, which both show methods
        // ensure.
        Log.i("Unity", "imgUrl:"+imgUrl);
        ImageRequest request = new ImageRequest(
                imgUrl,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(final Bitmap bitmap) {
                        // Posted so that setting the bitmap and the callback's window or dialog
                        // work happen on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("Unity", "Mark"+bitmap.getWidth()+"|"+bitmap.getHeight());
                                imageView.setImageBitmap(bitmap);
                                if (loadCompleted != null)
                                {
                                    loadCompleted.execute();
                                }
                            }
                        });
                    }
                },
                // 宽
                maxWidth,
                // 高
                maxHeight,
                Bitmap.Config.ARGB_8888,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 无网络或超时时没有响应
                        if (error.networkResponse == null) return;
                        Log.i("Unity", "LoadError:"+error.networkResponse.statusCode);
                        // 重定向时按新地址重新加载
                        switch (error.networkResponse.statusCode)
                        {
                            case 301:
                            case 302:
                            case 303:
                                // The retry reuses all the other arguments, so loadCompleted still
                                // fires when the redirected image arrives; any other status code
                                // ends the load without running the callback.
                                String redirectUrl = error.networkResponse.headers.get("Location");
                                Log.i("Unity", redirectUrl);
                                LoadImgByVolley(redirectUrl, imageView, maxWidth, maxHeight, loadCompleted);
                                break;
                        }
                    }
                });

        mQueue.add(request);
    }

    /**
     * Runs once, after an image has been set on its view.
     */
    public interface CallBack
    {
        void execute();
    }
}
