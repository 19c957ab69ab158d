/*
 * Manages the ad views shown over one activity: a banner added to the window manager at the
 * bottom, a splash view added to fill the window, and an info-stream view held in a bottom-centred
 * FrameLayout added to the activity's content. Init must run first with the activity, because the
 * window manager, params and container are all built from it. A banner is first stored with
 * AdddBannerView and then shown or hidden. Whether it is showing is judged by whether the view has
 * a parent.
 */
package com.drarolix.unityproject;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class PangolinViewManager {

    private static PangolinViewManager _instance;
    private Activity _activity = null;
    private WindowManager _windowManager = null;
    private WindowManager.LayoutParams _bannerParams = null;

    private FrameLayout _frameLayout = null;
    private FrameLayout.LayoutParams _frameParams = null;

    private View _bannerView = null;
    private View _splashView = null;
    private View _infoStraemView = null;


    public static PangolinViewManager getInstance()
    {
        if(_instance == null)
        {
            _instance = new PangolinViewManager();
        }
        return _instance;
    }

    public void Init(Activity context)
    {
        _activity = context;
        // A recreated activity brings a new window: its window manager and token are taken anew.
        _windowManager = null;
        _bannerParams = null;
        CheckWindowManager(_activity);
        Log.i("Unity", "广告界面管理器初始化完成");
    }

    private void CheckWindowManager(Activity context) {
        if (_windowManager == null) {
            _windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (_bannerParams == null) {
            _bannerParams = new WindowManager.LayoutParams();
        }
        _bannerParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        _bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 设置悬浮窗口长宽数据
        _bannerParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        _bannerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void CheckIfNeedRemoveBannerView() {
        if (_bannerView == null) return;
        // A banner that is hidden, or was never shown, is not in the window to be removed.
        if (CheckHasShowBannerView()) _windowManager.removeView(_bannerView);
        _bannerView = null;
    }

    /**
     * 关闭横幅广告
     */
    public void RemoveBannerView()
    {
        CheckIfNeedRemoveBannerView();
    }

    /**
     * 展示横幅广告
     */
    public void ShowBannerView()
    {
        // A banner that is already attached stays as it is.
        if(_bannerView == null || CheckHasShowBannerView()) return;
        CheckWindowManager(_activity);
        _windowManager.addView(_bannerView, _bannerParams);
    }

    /**
     * Detaches the banner but keeps the reference, so ShowBannerView can put the same view back
     * later.
     */
    public void HideBannerView()
    {
        if(!CheckHasShowBannerView()) return;
        CheckWindowManager(_activity);
        _windowManager.removeView(_bannerView);
    }

    /***
     * 增加横幅广告
     */
    public void AdddBannerView(View view)
    {
        CheckWindowManager(_activity);
        _bannerView = view;
    }

    /**
     * 检查是否已经展示横幅广告
     */
    public boolean CheckHasShowBannerView()
    {
        // The window manager sets the view's parent on addView and clears it on removeView, so the
        // parent tells whether the banner is on screen.
        if(_bannerView == null) return false;
        if(_bannerView.getParent() == null) return false;
        return  true;
    }

    /**
     * 添加启动页
     */
    public void AddSplashView(View splashView)
    {
        _splashView = splashView;
        // Default LayoutParams fill the window; the window manager must already exist, which Init
        // or a banner call ensures.
        _windowManager.addView(_splashView, new WindowManager.LayoutParams());
    }

    public void RemoveSplahView()
    {
        if(_splashView == null) return;
        _windowManager.removeView(_splashView);
        _splashView = null;
    }

    /**
     * The container is created once, hidden and bottom-centred, and added to the activity's
     * content; the child params are also made once, and their gravity is set again on every call.
     */
    private void CheckInfoStramLayout()
    {
        if(_frameLayout == null)
        {
            _frameLayout = new FrameLayout(_activity);
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            _frameLayout.setVisibility(View.GONE);
            _activity.addContentView(_frameLayout, layout);
        }
        if (_frameParams == null)
        {
            _frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        _frameParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    private void CheckIfNeedRemoveInfoStreamView()
    {
        if (_infoStraemView == null)
        {
            return;
        }
        _frameLayout.removeView(_infoStraemView);
        _infoStraemView = null;
        _frameLayout.setActivated(false);
        _frameLayout.refreshDrawableState();
    }

    /**
     * 移除信息流广告界面
     */
    public void RemoveInfoStreamView()
    {
        CheckIfNeedRemoveInfoStreamView();
    }

    /**
     * 隐藏信息流广告界面
     */
    public void HideInfoStreamView()
    {
        CheckInfoStramLayout();
        // Hides the container but keeps the view in it for a later ShowInfoStreamView.
        _frameLayout.setVisibility(View.GONE);
    }

    /**
     * 展示信息流广告界面
     */
    public void ShowInfoStreamView(int margin)
    {
        // margin lifts the view above the bottom edge in pixels; for example, 100 places it 100 px
        // up. The container becomes visible even if it was hidden.
        if (_infoStraemView == null) return;
        CheckInfoStramLayout();
        _frameLayout.setVisibility(View.VISIBLE);
        Log.i("Unity", _frameLayout.getBottom()+"|"+margin);
        _frameParams.bottomMargin = margin;
        _frameLayout.updateViewLayout(_infoStraemView, _frameParams);
    }

    public void AddInfoStreamView(View view)
    {
        CheckInfoStramLayout();
        // Any earlier view is removed first, so the container holds at most one; the new view
        // stays hidden until ShowInfoStreamView if the container was hidden.
        RemoveInfoStreamView();
        _infoStraemView = view;
        _frameLayout.addView(_infoStraemView);
    }

}
