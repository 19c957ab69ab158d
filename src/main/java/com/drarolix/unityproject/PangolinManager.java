/*
 * Loads and shows five kinds of ads through one shared instance: rewarded video, splash, banner,
 * interstitial and info-stream. InitPangolinManager must run first, because it stores the
 * activity, initialises PangolinViewManager and creates the TTAdNative loader that every Load
 * method calls. Each Load method builds an AdSlot, requests ads and forwards the SDK callbacks to
 * the caller's handler. Except for splash, it also keeps the loaded ad in a field for that kind.
 * Show, Hide and most Close calls post their work to the UI thread. Banner and info-stream views
 * are added through PangolinViewManager only after rendering succeeds and only while that kind's
 * close flag is unset.
 */
package com.drarolix.unityproject;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Holds state for each ad kind in instance fields, so one load per kind is tracked at a time. A
 * new Load of the same kind overwrites the stored ad and handler from the previous one.
 */
public class PangolinManager {

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards, so
     * every caller shares the activity, loader and per-ad fields held below.
     */
    public static PangolinManager getInstance(){
        if(sManager == null){
            sManager = new PangolinManager();
        }
        return sManager;
    }

    /**
     * The single shared instance; it stays null until getInstance is first called.
     */
    private static PangolinManager sManager;

    // Mark 公共变量
    private Activity _activity = null;

    /**
     * Stays null until InitPangolinManager runs; any Load call before then dereferences null and
     * throws.
     */
    private TTAdNative ttAdNative = null;

    // 初始化
    public void InitPangolinManager(Activity activity){
        // Kept for runOnUiThread posting and as the host passed to the SDK show and dislike calls.
        _activity = activity;

        // The view manager is set up with the same activity before any ad can load, so the later
        // Add and Show view calls have a host.
        PangolinViewManager.getInstance().Init(_activity);

        // One loader is created per Init call and reused by every ad kind.
        ttAdNative = TTAdManagerHolder.get().createAdNative(_activity);

        Log.i("Unity","穿山甲广告管理器初始化完成");
    }

    // Mark 激励广告
    private PVideoAdHandler _rewardHandler = null;
    /**
     * Set by the load callback and cleared right after showing, so each loaded rewarded ad is
     * shown at most once.
     */
    private TTRewardVideoAd _ttRewardVideoAd = null;

    // 加载广告
    public void LoadRewardAd(String codeId,int orientation,PVideoAdHandler handler){
        Log.i("Unity","加载广告激励视频:旋转方向:" + orientation);
        // The handler is read from this field when callbacks fire, so a second LoadRewardAd before
        // the first finishes redirects the first request's error and cache callbacks to the new
        // handler.
        _rewardHandler = handler;

        // Reward amount is fixed at 0 and the user id at a constant; only the code id and
        // orientation come from the caller.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("奖励")
                .setRewardAmount(0)
                .setUserID("Default")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();

        // Loading and caching are reported separately. The ad object is stored on load, but the
        // handler hears onVideoLoadCompleted only once the video is cached.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String error) {
                Log.i("Unity","codeid:"+code+"error: "+error);
                _rewardHandler.onError(code,error);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("Unity","视频加载完成");
                // Only stores the ad for ShowRewardAd; nothing is shown or reported to the handler
                // here.
                _ttRewardVideoAd = ttRewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
                Log.i("Unity","视频缓存完成");

                _rewardHandler.onVideoLoadCompleted();
            }
        });
    }

    // 展示激励广告(在UI线程绑定监听并展示，之后清空引用)
    public void ShowRewardAd(){
        Log.i("Unity","Mark1");
        // Returns silently when no ad has been loaded yet or the last one was already shown, so
        // the handler gets no callback for that call.
        if(_ttRewardVideoAd == null){
            return;
        }
        Log.i("Unity","Mark2");
        // The SDK show call and listener binding run on the UI thread. The ad is checked again
        // inside because another posted show may clear it first.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show posted twice finds the ad already taken by the first.
                if(_ttRewardVideoAd == null){
                    return;
                }
                // The interaction listener is bound just before showing, using whatever handler is
                // current. The handler is captured as a parameter, so clearing the field
                // afterwards does not detach it.
                BindRewardLisntener(_ttRewardVideoAd,_rewardHandler);

                // 展示
                _ttRewardVideoAd.showRewardVideoAd(_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "RewardScene");

                // Clearing the ad makes further ShowRewardAd calls no-ops until a new load stores
                // another ad.
                _ttRewardVideoAd = null;
                _rewardHandler = null;
            }
        });
    }

    // 绑定监听
    private void BindRewardLisntener(TTRewardVideoAd ad,PVideoAdHandler handler){
        // 绑定监听
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            // Each SDK playback event is forwarded one-to-one to the handler that was passed in at
            // show time.
            @Override
            public void onAdShow() {
                Log.i("Unity","激励视频展示");

                handler.onVideoShow();
            }

            @Override
            public void onAdVideoBarClick() {
                handler.onClick();
            }

            @Override
            public void onAdClose() {
                Log.i("Unity","激励视频关闭");

                handler.onClose();
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.i("Unity","视频播放完成");

                handler.onVideoComplete();

            }

            @Override
            public void onVideoError() {
                Log.i("Unity","视频播放错误");

                handler.onVideoError();
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Only the verified flag reaches the handler; the reward amount and name are
                // logged and dropped.
                Log.i("Unity","verify:"+rewardVerify+" amount:"+rewardAmount+" name:"+rewardName);

                handler.onVideoRewardVerify(rewardVerify);
            }

            @Override
            public void onSkippedVideo() {
                Log.i("Unity","视频跳过");

                handler.onSkipping();
            }
        });

        // Set on every rewarded ad regardless of interaction type, and each callback only logs
        // progress without notifying the handler.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity","下载中，点击下载区域暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity","下载暂停，点击下载区域继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity","下载失败，点击下载区域重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("Unity","下载完成，点击下载区域重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("Unity", "安装完成，点击下载区域打开");
            }
        });
    }

    // Mark 开屏广告(加载完成后直接添加视图展示)
    public void LoadSplashAd(String codeId,int timeout,PVideoAdHandler handler){
        // Keeps no field for the splash ad; its view is added to the screen as soon as loading
        // succeeds, without a separate show call.
        Log.i("Unity","加载广告开屏广告");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The caller's timeout is passed as the load timeout. A load timeout reports
        // onViewTimeOver, the same handler callback used when the displayed splash runs out of
        // time.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String error) {
                Log.i("Unity","开屏加载失败");
                Log.i("Unity","codeid:"+code+"error: "+error);

                handler.onError(code,error);
            }

            @Override
            public void onTimeout() {
                Log.i("Unity","开屏加载时间超时");

                handler.onViewTimeOver();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad or a null splash view ends the callback without notifying the handler,
                // so the caller gets neither a load-complete nor an error in those cases.
                if(ttSplashAd == null){
                    return;
                }

                // 加载完成
                Log.i("Unity","开屏加载完成");

                View view = ttSplashAd.getSplashView();
                if (view == null) {
                    return;
                }

                // The view is added before the handler hears onVideoLoadCompleted and before the
                // interaction listener is attached.
                PangolinViewManager.getInstance().AddSplashView(view);

                // 通知加载完成
                handler.onVideoLoadCompleted();

                // A click, a skip and a time-over each remove the splash view. A click is reported
                // as onClose, not as a click.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.i("Unity","广告被点击");

                        PangolinViewManager.getInstance().RemoveSplahView();

                        handler.onClose();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.i("Unity","广告展示");

                        handler.onVideoShow();
                    }

                    @Override
                    public void onAdSkip() {
                        Log.i("Unity","开屏广告跳过");

                        handler.onSkipping();

                        PangolinViewManager.getInstance().RemoveSplahView();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.i("Unity","开屏广告时间结束");

                        handler.onViewTimeOver();

                        PangolinViewManager.getInstance().RemoveSplahView();
                    }
                });
                // A download listener is attached only for download-type ads; its callbacks just
                // log.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.i("Unity", "下载中，点击下载区域暂停");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.i("Unity", "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.i("Unity", "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.i("Unity", "下载完成，点击下载区域重新下载");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.i("Unity", "安装完成，点击下载区域打开");
                        }
                    });
                }
            }

        }, timeout);
    }

    // Mark Banner广告
    private long _bannerStartTime = 0;
    // 关闭标记，避免延迟渲染后再次添加
    private boolean needBannerClose = false;
    /**
     * Captured at load time and passed to the banner listener; a later load replaces it.
     */
    private PAdHandler _bannerHandler = null;
    /**
     * Non-null means a banner has loaded and has not been closed; ShowExpressBannerAd requires it.
     */
    private TTNativeExpressAd _ttExpressBanner = null;
    // 加载
    public void LoadExpressBannerAd(String codeId,int width,int height,PAdHandler handler){
        Log.i("Unity","加载广告Banner" + "width:"+width+"height:"+height);
        // Cleared at the start of each load so that a banner rendered after an earlier Close can
        // be added again.
        needBannerClose = false;
        _bannerHandler = handler;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize(640,320)
                .build();

        ttAdNative.loadBannerExpressAd(adSlot,new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("Unity","codeid:"+code+"error: "+msg);
                handler.onError(code,msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list returns without calling the handler, so neither success nor
                // error is reported.
                if(list == null || list.size() == 0){
                    return;
                }

                Log.i("Unity","Banner加载完成");

                // 加载成功
                _bannerStartTime = System.currentTimeMillis();
                // Only the first ad is used, matching the ad count of 1 requested in the slot.
                _ttExpressBanner = list.get(0);

                // 发送加载成功
                handler.onLoadCompleted();

                // 绑定监听
                BindBannerListener(_ttExpressBanner,_bannerHandler);

                // 设置轮播间隔
                _ttExpressBanner.setSlideIntervalTime(30*1000);

                // Rendering is asynchronous; the banner view is added only in onRenderSuccess, not
                // here. The 30*1000 slide interval above is 30000 ms, or 30 seconds.
                _ttExpressBanner.render();
            }
        });
    }

    // 展示
    public void ShowExpressBannerAd(){
        // Only makes the banner view visible; it does nothing if no banner has loaded or Close was
        // called after the last load.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_ttExpressBanner == null || needBannerClose){
                    return;
                }

                PangolinViewManager.getInstance().ShowBannerView();
            }
        });
    }

    // 隐藏
    public void HideExpressBannerAd(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides without clearing the ad or the close flag, so a later Show can bring the
                // same banner back.
                PangolinViewManager.getInstance().HideBannerView();
            }
        });
    }

    // 关闭
    public void CloseExpressBannerAd(){
        // The flag is set before the view is removed, so an onRenderSuccess that arrives later
        // returns instead of re-adding a banner. It stays set until the next LoadExpressBannerAd.
        needBannerClose = true;

        // Clearing the ad makes ShowExpressBannerAd a no-op until a new load finishes.
        _ttExpressBanner = null;

        PangolinViewManager.getInstance().RemoveBannerView();
    }

    // 是否展示
    public boolean HasShowExpressBannerAd(){
        // Answers from PangolinViewManager's view state rather than from any field kept here.
        return PangolinViewManager.getInstance().CheckHasShowBannerView();
    }

    // 绑定监听
    private void BindBannerListener(TTNativeExpressAd ad,PAdHandler handler){

        // Both a click and the dislike choice below are reported to the handler as onAdClose.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("Unity","广告被点击");

                handler.onAdClose();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("Unity","广告展示");

                handler.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs milliseconds since the load succeeded. For example, a load at 1000 ms and a
                // render failure at 1450 ms logs 450.
                Log.i("Unity","render fail:"+(System.currentTimeMillis() - _bannerStartTime));
                Log.i("Unity","渲染错误"+ msg + " code:" + code);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("Unity","render suc:"+(System.currentTimeMillis() - _bannerStartTime));
                Log.i("Unity","渲染成功width:"+width+"height:"+height);

                // 已关闭时不再添加，避免延迟渲染后出现多个广告
                if(needBannerClose){
                    // A render finishing after CloseExpressBannerAd would otherwise add a banner
                    // the caller already closed.
                    return;
                }

                // Any earlier banner view is removed before the new one is added, so a re-render
                // replaces the view instead of stacking a second one.
                PangolinViewManager.getInstance().RemoveBannerView();
                PangolinViewManager.getInstance().AdddBannerView(view);

                // The handler may be null because the field it came from can be null; the size is
                // only reported when it is present.
                if(handler != null){
                    handler.onRenderSize(width,height);
                }
            }
        });

        //dislike设置
        ad.setDislikeCallback(_activity, new TTAdDislike.DislikeInteractionCallback() {
            // Picking a dislike reason removes the banner view but leaves the ad field and close
            // flag unchanged.
            @Override
            public void onSelected(int position, String value) {
                Log.i("Unity","Position:"+position+"value:"+value);

                PangolinViewManager.getInstance().RemoveBannerView();

                if(handler != null){
                    handler.onAdClose();
                }
            }

            @Override
            public void onCancel() {
                Log.i("Unity","点击取消Banner");
            }
        });

        // Non-download ads get no download listener.
        if(ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }

        // 需要下载的时候
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载中，点击下载区域暂停" );
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载暂停，点击下载区域继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载失败，点击下载区域重新下载" );
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("Unity", "下载完成，点击下载区域重新下载" );
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("Unity", "安装完成，点击下载区域打开");
            }
        });
    }

    // Mark 插屏广告
    private long _interactionStartTime = 0;
    /**
     * Kept from the last load and bound to the listener on every show.
     */
    private PAdHandler _interactionHandler = null;
    /**
     * Set when loading succeeds and never cleared, so each ShowExpressInteractionAd call renders
     * and shows this same ad again.
     */
    private TTNativeExpressAd _ttExpressInteractionAd = null;
    /**
     * Loads and stores the interstitial only. Rendering and display wait until
     * ShowExpressInteractionAd, so the handler's onLoadCompleted means the ad is ready to render,
     * not yet visible.
     */
    public void LoadExpressInteractionAd(String codeId,int width,int height,PAdHandler handler){
        Log.i("Unity","加载广告插屏:"+"width:"+width+"height:"+height);

        _interactionHandler = handler;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize(640,320)
                .build();

        ttAdNative.loadInteractionExpressAd(adSlot,new TTAdNative.NativeExpressAdListener(){
            @Override
            public void onError(int code, String msg) {
                Log.i("Unity","codeid:"+code+"error: "+msg);
                handler.onError(code,msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list == null || list.size() == 0){
                    return;
                }

                Log.i("Unity","插屏加载完成");

                // 加载成功
                _interactionStartTime = System.currentTimeMillis();
                // Only the first ad is kept. The timestamp set above means the render timing later
                // logged includes the wait between load and show.
                _ttExpressInteractionAd = list.get(0);

                // 发送加载成功
                handler.onLoadCompleted();

            }
        });
    }

    // 展示(渲染成功后弹出)
    public void ShowExpressInteractionAd(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no interstitial has loaded yet.
                if(_ttExpressInteractionAd == null){
                    return;
                }

                // 设置轮播间隔
                _ttExpressInteractionAd.setSlideIntervalTime(30*1000);

                // The listener is bound again on each show with the current handler, replacing any
                // listener set by an earlier show.
                BindInteractionListener(_ttExpressInteractionAd,_interactionHandler);
                // Display is triggered from onRenderSuccess once this asynchronous render
                // completes.
                _ttExpressInteractionAd.render();
            }
        });
    }

    // 绑定监听
    private void BindInteractionListener(TTNativeExpressAd ad,PAdHandler handler){
        // Dismissal and click are both reported to the handler as onAdClose.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener(){
            @Override
            public void onAdDismiss() {
                Log.i("Unity","广告关闭");

                handler.onAdClose();
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.i("Unity","广告被点击");

                handler.onAdClose();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("Unity","广告展示");

                handler.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("Unity", "render fail:" + (System.currentTimeMillis() - _interactionStartTime));
                Log.i("Unity", "渲染错误");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("Unity", "render suc:" + (System.currentTimeMillis() - _interactionStartTime));
                Log.i("Unity", "渲染成功");

                // Shows the stored field rather than the rendered view passed in, using the
                // activity saved at Init.
                _ttExpressInteractionAd.showInteractionExpressAd(_activity);

                if(handler != null){
                    handler.onRenderSize(width,height);
                }
            }
        });
    }

    // Mark 信息流
    // 关闭标记，避免延迟渲染后再次添加

    private boolean needInfoStreamClose = false;
    /**
     * Stored at load, but the listener is bound with the handler parameter passed to that load.
     */
    private PAdHandler _infoStreamHandler = null;
    /**
     * Non-null means an info-stream ad has loaded; Close does not clear it, so showing also
     * depends on the close flag.
     */
    private TTNativeExpressAd _ttExpressInfoStreamAd = null;

    // 加载请求
    public void LoadInfoStreamAd(String codeId,int width,int height,PAdHandler handler){
        Log.i("Unity","加载广告信息流"+"width:"+width+"height:"+height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .setImageAcceptedSize(width,350)
                .build();

        // The flag is reset before the request, so a render arriving after a new load can add its
        // view again.
        needInfoStreamClose = false;
        _infoStreamHandler = handler;

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.i("Unity","codeid:"+code+"error: "+msg);

                handler.onError(code,msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if(list == null || list.size() == 0){
                    // An empty or null result is dropped silently; the handler gets no callback.
                    return;
                }

                Log.i("Unity","信息流加载完成");

                // 保存广告引用
                _ttExpressInfoStreamAd = list.get(0);

                // 通知加载完成
                handler.onLoadCompleted();

                // Binds with the method's handler argument, so callbacks from this ad always reach
                // the caller that loaded it.
                BindInfoStreamListener(_ttExpressInfoStreamAd,handler);

                // 设置轮播间隔
                _ttExpressInfoStreamAd.setSlideIntervalTime(30*1000);

                // The view is added in onRenderSuccess. As with the banner, the slide interval
                // above is 30 seconds.
                _ttExpressInfoStreamAd.render();
            }
        });
    }

    // 在UI线程展示(toBottomHeight：距底部的高度)
    public void ShowInfoStreamAd(int toBottomHeight){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips showing when nothing has loaded or Close was called since the last load.
                // toBottomHeight is passed through unchanged to the view manager.
                if(_ttExpressInfoStreamAd == null || needInfoStreamClose){
                    return;
                }

                PangolinViewManager.getInstance().ShowInfoStreamView(toBottomHeight);
            }
        });
    }

    // 隐藏
    public void HideInfoStreamAd(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides only; the ad and the close flag stay as they were.
                PangolinViewManager.getInstance().HideInfoStreamView();
            }
        });
    }

    // 关闭
    public void CloseInfoStreamAd(){
        // The flag is set at once on the calling thread, while the view removal is posted to the
        // UI thread. Any render completing in between finds the flag and does not add its view.
        needInfoStreamClose = true;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PangolinViewManager.getInstance().RemoveInfoStreamView();
            }
        });
    }

    // 绑定监听
    private void BindInfoStreamListener(TTNativeExpressAd ad,PAdHandler handler){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){

            @Override
            public void onAdClicked(View view, int type) {
                Log.i("Unity","广告被点击");

                handler.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("Unity","广告展示");

                handler.onAdShow();
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("Unity","渲染错误"+ msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("Unity","渲染成功"+"width:"+width+"height:"+height);

                // 已关闭时不再添加，避免延迟渲染后出现多个广告
                if(needInfoStreamClose){
                    // A render that completes after CloseInfoStreamAd must not put the closed ad
                    // back on screen.
                    return;
                }

                // 这里直接添加进去，在最终的时候根据需求显示或者添加
                PangolinViewManager.getInstance().RemoveInfoStreamView();
                // The old view is removed first so only the newest rendered view stays attached;
                // visibility is then set by ShowInfoStreamAd or HideInfoStreamAd.
                PangolinViewManager.getInstance().AddInfoStreamView(view);

                if(handler != null){
                    handler.onRenderSize(width,height);
                }
            }
        });

        // Download progress is only tracked for download-type ads.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        // These callbacks only log download states; none of them reaches the handler.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载中，点击下载区域暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载暂停，点击下载区域继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i("Unity", "下载失败，点击下载区域重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i("Unity", "下载完成，点击下载区域重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.i("Unity", "安装完成，点击下载区域打开");
            }
        });
    }
}
