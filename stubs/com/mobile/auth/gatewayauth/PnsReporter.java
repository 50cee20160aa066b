// Stand-in for the carrier one-tap sign-in SDK's reporter (com.mobile.auth.gatewayauth), written for
// this project: switches the SDK's log.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String message) {
        if (loggerEnable) {
            Log.d("PhoneNumberAuth", message);
        }
    }
}
