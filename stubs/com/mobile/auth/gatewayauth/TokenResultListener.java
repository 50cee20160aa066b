// Stand-in for the carrier one-tap sign-in SDK's TokenResultListener (com.mobile.auth.gatewayauth),
// written for this project: receives the SDK's answers as JSON text (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
