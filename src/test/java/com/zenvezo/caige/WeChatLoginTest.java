/*
 * Exercises the WeChat login path under Robolectric without touching the network. A JVM-wide https
 * handler, set once, sends requests for api.weixin.qq.com to a Loopback server made fresh for each
 * test. That server records each query string and answers with the current body. Tests deliver
 * SDK-built WeChat replies to WXEntryActivity and judge the result from the recorded queries and
 * the UnitySendMessage lines in AppRun's log.
 */
package com.zenvezo.caige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.drarolix.unityproject.HttpRequestUtil;
import com.drarolix.unityproject.WXManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.caige.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static final String TOKEN_BODY = "{\"access_token\":\"TOKEN\",\"openid\":\"OPENID\"}";
    /** Stands in for the sign-in server: the JVM's https handler sends its host here. */
    private static volatile Loopback signIn;
    /**
     * The stream handler factory can be set only once per JVM, and a second call throws an Error,
     * so this flag keeps the hook to the first run.
     */
    private static boolean hooked;

    /**
     * The server handler writes this list while the test thread reads it, hence a thread-safe
     * list.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private volatile String body = TOKEN_BODY;
    private Application app;
    private UnityActivity activity;

    @BeforeClass
    public static void hookSignInHost() {
        if (!hooked) {
            hooked = true;
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // Any other https host fails at once, so no request leaves the machine.
                    if (!"api.weixin.qq.com".equals(url.getHost())) {
                        throw new IOException("no network here: " + url);
                    }
                    // getFile keeps both the path and the query, and signIn is read on each
                    // connection, so the server of the current test answers.
                    return new URL(signIn.url(url.getFile())).openConnection();
                }
            });
        }
    }

    @Before
    public void setUp() throws IOException {
        signIn = new Loopback().handle("/sns/oauth2/access_token", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        activity = AppRun.launch();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        signIn.close();
    }

    /** WeChat's reply to the login, sent to the app's entry activity as WeChat sends it. */
    private Intent reply(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "CODE123";
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME;
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send must succeed, which leaves the intent in Robolectric's list of started activities.
        assertTrue(MMessageActV2.send(app, args));
        // The intent is taken from that list rather than run, and the token extra is added before
        // the test delivers it.
        return shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void loginRequestThenReplyCodeGoesForTokenToUnity() throws Exception {
        AppRun.call(activity, "WXReqLogin");
        // The login request should leave WeChat's entry activity as the next one started, asking
        // for the snsapi_userinfo scope.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(MMessageActV2.MM_ENTRY_PACKAGE_NAME, request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);

        Intent reply = reply(BaseResp.ErrCode.ERR_OK);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
        // The entry activity must finish itself once it has handled the reply.
        assertTrue(entry.isFinishing());
        // The log is polled rather than checked once, so a token sent from another thread is still
        // seen.
        AppRun.waitFor("the token sent to Unity",
                () -> AppRun.log().contains("UnityPlayer: UnitySendMessage WXAPI.onAessToken: " + TOKEN_BODY));
        // The exchange carries the app's id and secret, the reply's code and the
        // authorization_code grant type.
        assertEquals("appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=CODE123&grant_type=authorization_code",
                queries.get(0));
    }

    @Test
    public void failedOrCancelledReplyAsksNoToken() throws Exception {
        Robolectric.buildActivity(WXEntryActivity.class, reply(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        Robolectric.buildActivity(WXEntryActivity.class, reply(BaseResp.ErrCode.ERR_AUTH_DENIED)).setup();
        // This pause gives any background request time to reach the server before the test checks
        // that none came.
        Thread.sleep(300);
        assertTrue(queries.isEmpty());
    }

    @Test
    public void errorReplyReachesUnityAndFailedRequestGivesNoMessage() {
        body = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
        // The checks right after this call rely on getAessToken finishing its request before it
        // returns.
        WXManager.getInstance().getAessToken("BAD");
        assertEquals(1, queries.size());
        assertTrue(AppRun.log().contains("UnityPlayer: UnitySendMessage WXAPI.onAessToken: " + body));

        // With the server closed, the next request fails; the count staying at one shows that a
        // failure sends Unity nothing.
        signIn.close();
        WXManager.getInstance().getAessToken("BAD");
        assertEquals(1, AppRun.log().stream().filter(line -> line.startsWith("UnityPlayer: UnitySendMessage")).count());
    }

    @Test
    public void sendGetReturnsBodyOrEmptyOnFailure() {
        // sendGet is called straight at the loopback address, bypassing the https hook.
        String url = signIn.url("/sns/oauth2/access_token");
        assertEquals(TOKEN_BODY, HttpRequestUtil.sendGet(url, "a=1&b=2"));
        assertEquals("a=1&b=2", queries.get(0));
        signIn.close();
        // A failed request gives an empty string rather than an exception.
        assertEquals("", HttpRequestUtil.sendGet(url, "a=1"));
    }
}
