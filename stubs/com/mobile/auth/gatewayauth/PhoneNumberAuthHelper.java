// Stand-in for the carrier one-tap sign-in SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
// written for this project: answers like the SDK, without a carrier behind it.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

/**
 * One instance per process. Answers come through the TokenResultListener as JSON text, posted on
 * the main looper. checkEnvAvailable always answers 600024 (one-tap sign-in available).
 * getLoginToken answers 600000 with the token "onetap:" + the system property qsh.onetap.phone
 * (default 13800000000), which the server maps to that phone number; with the system property
 * qsh.onetap.fail set to "true" it fails with 600011 instead.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;

    private PhoneNumberAuthHelper() {
    }

    /**
     * The one instance, now answering to listener.
     */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /**
     * The app's SDK secret; kept, as no carrier is asked.
     */
    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    /**
     * No sign-in page is shown, so there is no theme to switch.
     */
    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    /**
     * No sign-in page is shown, so there is no orientation to keep.
     */
    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        post(true, answer("600024", "终端支持认证", null));
    }

    /**
     * timeout (ms) is not waited on: the answer is posted at once.
     */
    public void getLoginToken(Context context, int timeout) {
        if ("true".equals(System.getProperty("qsh.onetap.fail"))) {
            post(false, answer("600011", "获取token失败", null));
            return;
        }
        String phone = System.getProperty("qsh.onetap.phone", "13800000000");
        post(true, answer("600000", "获取token成功", "onetap:" + phone));
    }

    /**
     * No loading view is shown, so there is none to hide.
     */
    public void hideLoginLoading() {
    }

    /**
     * No sign-in page is shown, so there is none to close.
     */
    public void quitLoginPage() {
    }

    /**
     * No custom views are added to a sign-in page, so there are none to drop.
     */
    public void removeAuthRegisterViewConfig() {
    }

    /**
     * No custom layouts are added to a sign-in page, so there are none to drop.
     */
    public void removeAuthRegisterXmlConfig() {
    }

    private static String answer(String code, String msg, String token) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("msg", msg);
        if (token != null) {
            json.put("token", token);
        }
        return json.toJSONString();
    }

    /**
     * Delivers on the main looper to the listener set at delivery time.
     */
    private void post(boolean success, String ret) {
        reporter.log(ret);
        mainHandler.post(() -> {
            TokenResultListener target = listener;
            if (target == null) {
                return;
            }
            if (success) {
                target.onTokenSuccess(ret);
            } else {
                target.onTokenFailed(ret);
            }
        });
    }
}
