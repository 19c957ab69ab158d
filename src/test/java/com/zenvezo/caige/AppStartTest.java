/*
 * Launches the app and checks that its startup steps appear in the log in order. Lines are matched
 * as "tag: message" prefixes: conversion SDK init, ad SDK init and its view managers, the startup
 * register and purchase events, WeChat API registration, and the page-start event.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launchRunsInitSomethingToItsEndInOrder() {
        AppRun.launch();

        // Each prefix must appear after the one before it, but unrelated log lines may fall
        // between them.
        AppRun.assertLogInOrder(
                "Unity: InitSomething1",
                "Unity: 初始化巨量1 194222",
                "AppLog: init appId=194222 channel=tiantiancaige01",
                "TTAdSdk: init appId=YOUR_PANGOLIN_APP_ID",
                "Unity: 初始化穿山甲",
                "Unity: 广告界面管理器初始化完成",
                "Unity: 穿山甲广告管理器初始化完成",
                "AppLog: onEventV3 register {\"player_account\":\"RWY\",\"success\":true}",
                "AppLog: onEventV3 purchase {\"order_id\":\"\",\"product_name\":\"\",\"payment_amount\":\"\","
                        + "\"product_num\":1,\"currency\":\"激活自付\",\"product_id\":\"\",\"success\":true,"
                        + "\"transaction_id\":1}",
                "MicroMsg.SDK.WXApiImplV10: registerApp, appId = YOUR_WX_APP_ID",
                "Unity: 注册微信 API",
                "MTA: page start com.zenvezo.caige.UnityActivity");
        // The empty MTA key is refused at start; the exception is caught and the app goes on.
        assertFalse(AppRun.log().contains("Unity: 腾讯数据分析初始化"));
    }
}
