/*
 * Starts the AppLog analytics SDK and forwards game events to it. Registration, purchase and
 * level-up events go through GameReportHelper, and custom events go through AppLog.onEventV3 with
 * their properties turned into a JSON object. InitJillionSdk takes effect only on its first call,
 * and most methods write a log line under the "Unity" tag.
 */
package com.drarolix.unityproject;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TTJillionManagerHolder {

    /**
     * Volatile so every thread sees the flag; it is set before AppLog.init runs, so any later call
     * returns at once, even while the first is still in progress or if it failed.
     */
    private static volatile boolean _init = false;

    public static void InitJillionSdk(Context context, int appId,String appName,String channel) {
        if (_init) return;
        _init = true;
        Log.i("Unity", String.format("初始化巨量1 %d", appId));
        // The numeric app id is passed as a string; for example, 12345 becomes "12345".
        InitConfig config = new InitConfig(appId+"", channel);
        config.setUriConfig(0);
        config.setEnablePlay(true);
        AppLog.setEnableLog(false);
        AppLog.init(context, config);
    }

    public static void SetCustomUserId(String userId){
        Log.i("Unity", "巨量数上传SetCustomUserId");
    }

    public static void ActiveStart(Context context){
        Log.i("Unity", "巨量数上传ActiveStart");
    }

    public static void ActiveEnd(Context context){
        Log.i("Unity", "巨量数上传ActiveEnd");
    }

    public static void SetRegister(String player_account, boolean success){
        Log.i("Unity", "巨量数上传SetRegister"+player_account+"|"+success);
        GameReportHelper.onEventRegister(player_account, success);
    }

    /**
     * 支付接口
     */
    public static void SetPurchase(String order_id, String product_name, String payment_amount, int product_num,
                                   String currency, String product_id, boolean success, int transaction_id)
    {
        Log.i("Unity", "巨量数上传SetPurchase"+product_name+"|"+payment_amount+"|"+product_num+"|"+currency+"|"+ product_id+"|"+success+"|"+ transaction_id);
        GameReportHelper.onEventPurchase(order_id, product_name, payment_amount, product_num, currency, product_id, success, transaction_id);
    }

    public static void SetUpdataLevel(int level){
        GameReportHelper.onEventUpdateLevel(level);
    }

    /**
     * 设置自定义事件
     */
    public static void TrackCustomKVEvent(String eventName, Properties eventsMap) throws JSONException {
        Log.i("Unity", "巨量数上传TrackCustomKVEvent");
        JSONObject events = new JSONObject();
        // Every key and value is cast to String, so a non-string entry raises ClassCastException,
        // and a JSONException from put reaches the caller; entries come in no fixed order.
        Set<Map.Entry<Object, Object>> entries = eventsMap.entrySet();
        for(Map.Entry<Object, Object> item : entries)
        {
            events.put((String)item.getKey(),(String)item.getValue());
            Log.i("Unity", item.getKey()+"="+item.getValue());
        }
        AppLog.onEventV3(eventName, events);
    }
}
