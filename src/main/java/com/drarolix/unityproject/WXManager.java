/*
 * Keeps one lazily created, shared instance that holds the WeChat API handle and the app id and
 * secret. initWXSDK must run first, because handleIntent and ReqLogin dereference m_wxApi and
 * getAessToken reads the stored id and secret. ReqLogin sends an authorization request.
 * getAessToken exchanges an authorization code for a token with a GET to WeChat's OAuth endpoint.
 * It then forwards the raw JSON reply to the Unity object "WXAPI" through the method
 * "onAessToken".
 */
package com.drarolix.unityproject;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXManager {
    private IWXAPI m_wxApi;
    private static WXManager wxManager;
    private Activity _activity = null;
    private String _wxAppId = "";
    private String _wxSecret = "";

    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Not synchronized: the first call creates the instance and every later call returns that same
     * object.
     */
    public static WXManager getInstance() {
        if (wxManager==null)
            wxManager=new WXManager();
        return wxManager;
    }

    public String WXAppId() {
        return _wxAppId;
    }

    public String WXSecret() {
        return _wxSecret;
    }

    public void initWXSDK(Activity activity,String _wxAppId,String _wxSecret){
        _activity=activity;
        this._wxAppId = _wxAppId;
        this._wxSecret = _wxSecret;
        m_wxApi = WXAPIFactory.createWXAPI(activity, _wxAppId,false);
        Log.i("Unity", "初始化WX SDK");

        if (null != m_wxApi) {
            // Registration is skipped when the factory gives back null, which leaves m_wxApi null
            // for later calls.
            m_wxApi.registerApp(_wxAppId);
            Log.i("Unity", "注册微信 API");
        }
    }

    public void handleIntent(Activity activity, IWXAPIEventHandler handler){
        // Passes the intent that started the given activity to the SDK, which dispatches any
        // WeChat response in it to the handler.
        m_wxApi.handleIntent(activity.getIntent(),handler);
        Log.i("Unity", "注册微信 IWXAPIEventHandler 123");
    }

    public void ReqLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // "snsapi_userinfo" asks for profile access rather than only the openid, and the state
        // string is carried along with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        m_wxApi.sendReq(req);
        Log.i("Unity", "微信 请求授权登录");
    }


    public void getAessToken(String code) {

        // The id and secret sent here are the values stored by initWXSDK; if init never ran, both
        // are the empty strings the fields start with.
        Log.i("Unity", "开始获取 access_token");
        //1.获取access_token,  需要get访问
        String result = HttpRequestUtil.sendGet("https://api.weixin.qq.com/sns/oauth2/access_token", "appid=" + getInstance().WXAppId() + "&secret=" + getInstance().WXSecret() + "&code=" + code + "&grant_type=authorization_code");
        Log.i("Unity", "获取 access_token 完成");

        try {
            // The parsed object is used only to log the openid; Unity receives the unparsed result
            // string, so a reply that is not valid JSON skips the Unity callback entirely.
            JSONObject jResult = new JSONObject(result);
            Log.i("Unity", "获取 openid : " + jResult.optString("openid"));

            Android2Unity.callUnity("WXAPI", "onAessToken", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
