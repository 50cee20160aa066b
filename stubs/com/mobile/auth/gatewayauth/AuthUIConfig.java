// Stand-in for the carrier one-tap sign-in SDK's AuthUIConfig (com.mobile.auth.gatewayauth),
// written for this project: colours and drawables of the sign-in page.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * This stand-in shows no sign-in page, so the look is only kept.
 */
public class AuthUIConfig {
    private final int statusBarColor;
    private final int navColor;
    private final Drawable logBtnBackgroundDrawable;
    private final int privacyAlertContentBaseColor;

    private AuthUIConfig(Builder builder) {
        statusBarColor = builder.statusBarColor;
        navColor = builder.navColor;
        logBtnBackgroundDrawable = builder.logBtnBackgroundDrawable;
        privacyAlertContentBaseColor = builder.privacyAlertContentBaseColor;
    }

    public static class Builder {
        private int statusBarColor;
        private int navColor;
        private Drawable logBtnBackgroundDrawable;
        private int privacyAlertContentBaseColor;

        public Builder setStatusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder setNavColor(int color) {
            navColor = color;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            logBtnBackgroundDrawable = drawable;
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int color) {
            privacyAlertContentBaseColor = color;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
