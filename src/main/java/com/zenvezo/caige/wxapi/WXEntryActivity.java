/*
 * Receives WeChat's reply intent, passes it to the shared WXManager with this activity as the
 * event handler, and then finishes. Only a successful SendAuth response is acted on: its code goes
 * to WXManager.getAessToken on a new thread.
 */
package com.zenvezo.caige.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.drarolix.unityproject.WXManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat hands its reply to this activity; a successful login's code is traded for the token.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXManager.getInstance().handleIntent(this, this);
        // The activity sets no content view and finishes right after handing the intent on, so it
        // never stays on screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // getAessToken runs on its own thread rather than the one delivering the response.
            // Failed or cancelled responses and non-auth responses are dropped.
            new Thread(() -> WXManager.getInstance().getAessToken(code)).start();
        }
    }
}
