/*
 * Callbacks covering a video ad from loading to closing, including playback errors, completion,
 * skipping and whether the reward was verified.
 */
package com.drarolix.unityproject;

public interface PVideoAdHandler {

    /**
     * 广告加载失败
     */
    void onError(int errorCode, String msg);

    /**
     * 广告物料加载完成
     */
    void onVideoLoadCompleted();

    /**
     * 广告展示
     */
    void onVideoShow();

    /**
     * 广告跳过
     */
    void onSkipping();

    /**
     * 广告点击
     */
    void onClick();

    /**
     * 视频异常
     */
    void onVideoError();

    /**
     * 视频播放完成
     */
    void onVideoComplete();

    /**
     * 奖励验证结果
     */
    void onVideoRewardVerify(boolean rewardVerify);

    void onViewTimeOver();

    /**
     * 广告关闭
     */
    void onClose();

}
