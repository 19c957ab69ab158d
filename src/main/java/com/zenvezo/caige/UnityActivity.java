/*
 * Unity host activity that, once created, passes the keys held in its fields to several helper SDK
 * classes and then records two conversion events. The fields flow into static init calls in a
 * fixed sequence, ending with the WXManager setup. Private helpers load a splash ad with empty
 * callbacks, request a WXManager login, and read the wlan0 hardware address, returning "" when it
 * is missing or equals 02:00:00:00:00:00.
 */
package com.zenvezo.caige;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.drarolix.unityproject.MtaManagerHolder;
import com.drarolix.unityproject.PVideoAdHandler;
import com.drarolix.unityproject.PangolinManager;
import com.drarolix.unityproject.TTAdManagerHolder;
import com.drarolix.unityproject.TTJillionManagerHolder;
import com.drarolix.unityproject.WXManager;
import com.unity3d.player.UnityPlayerActivity;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class UnityActivity extends UnityPlayerActivity {
    /**
     * These values are read only inside onCreate, so assigning them later does not reach the init
     * calls.
     */
    public boolean   DebugEnable            = true;
    public  String Mta_Appkey             = "";
    public  int    Jillion_AppKey         = 194222;
    public  String Jillion_AppName        = "tiantiancaige01";
    public  String Pangolin_AppKey        = "YOUR_PANGOLIN_APP_ID";
    public  String Pangolin_AppName       = "天天猜歌名-安卓";
    public  String Umeng_AppKey           = "YOUR_UMENG_APP_KEY";
    public  String Channel                = "渠道1";
    public  String SplashAdCodeId         = "YOUR_SPLASH_AD_CODE_ID"; //开屏广告
    public  String WXAppid                = "YOUR_WX_APP_ID";
    public  String WXSecret               = "YOUR_WX_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called, since Android throws if an activity's onCreate never
        // calls it.
        super.onCreate(savedInstanceState);
        Log.i("Unity", "Unity Init Succeed");
        InitSomething();
    }
    //初始化一些sdk
    private void InitSomething(){
        Log.i("Unity", "InitSomething1");
        Log.i("Unity", "Channel:" + Channel);
        // Jillion_AppName fills two separate arguments, and DebugEnable goes to both the Mta and
        // TTAd inits below.
        TTJillionManagerHolder.InitJillionSdk(this, Jillion_AppKey, Jillion_AppName, Jillion_AppName);
        MtaManagerHolder.InitMtaSdk(this, Mta_Appkey, Channel, DebugEnable);
        TTAdManagerHolder.InitTTAdSdk(this, Pangolin_AppKey, Pangolin_AppName, DebugEnable);
        PangolinManager.getInstance().InitPangolinManager(this);
        // The conversion events are sent after InitJillionSdk in this sequence and before the
        // WXManager setup.
        ConversionHandle();
        WXManager.getInstance().initWXSDK(this, WXAppid, WXSecret);
    }
    //转化处理
    //事件注册、付费事件等
    private void ConversionHandle(){
        Log.i("Unity", "转化处理");
        TTJillionManagerHolder.SetRegister("RWY", true);
        TTJillionManagerHolder.SetPurchase("","","",1,"激活自付","",true,1);
    }

    //开屏广告
    private void ShowSplashAdView(){
        // Every callback body is empty, so errors, clicks and closes trigger nothing here.
        PangolinManager.getInstance().LoadSplashAd(SplashAdCodeId, 3, new PVideoAdHandler() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onViewTimeOver() {

            }

            @Override
            public void onVideoShow() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onSkipping() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoLoadCompleted() {

            }

            @Override
            public void onVideoRewardVerify(boolean rewardVerify) {

            }
        });
    }

    //微信请求授权
    private void WXReqLogin(){
        WXManager.getInstance().ReqLogin();
    }

    //获取mac地址
    private String getMacAddress() {
        String macAddress = getMacAddressByNetworkInterface();
        // The (String[]) cast makes the varargs array itself null. The check then compares only
        // against 02:00:00:00:00:00, and that value or an empty address yields "".
        if (isAddressNotInExcepts(macAddress, (String[]) null)) {
            return macAddress;
        } else {
            return "";
        }
    }
    private boolean isAddressNotInExcepts(String address, String... excepts) {
        // A null or empty address is always rejected.
        if(TextUtils.isEmpty(address)){
            return false;
        }
        if (excepts == null || excepts.length == 0) {
            return !"02:00:00:00:00:00".equals(address);
        }
        // With a non-empty list, only the listed values are rejected, so 02:00:00:00:00:00 passes
        // unless it is listed.
        for (String filter : excepts) {
            if (address.equals(filter)) {
                return false;
            }
        }
        return true;
    }
    private String getMacAddressByNetworkInterface() {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                // Only the interface named wlan0 is read, compared case-insensitively. Null
                // entries and other interfaces are skipped.
                if (ni == null || !ni.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes != null && macBytes.length > 0) {
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two lowercase hex digits plus a colon, and a negative
                        // byte such as -1 prints as ff. The trailing colon is then cut, so
                        // "0a:ff:" becomes "0a:ff".
                        res1.append(String.format("%02x:",b));
                    }
                    return res1.substring(0,res1.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This default is returned when there is no wlan0, its address is null or empty, or any
        // exception stopped the scan.
        return "02:00:00:00:00:00";
    }
}
