// Stand-in for the OAID device-id SDK's MdidSdkHelper (com.bun.miitmdid.core), written for this
// project: a plain device service that gives a stable id for this device and app.
package com.bun.miitmdid.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * InitCert takes the app's certificate text; InitSdk then answers on the main looper. The OAID is
 * a UUID made from Settings.Secure.ANDROID_ID, or, when that is missing, a random UUID kept in the
 * SharedPreferences "oaid".
 */
public final class MdidSdkHelper {
    /** InitSdk accepted the call; the listener will be called. */
    public static final int INIT_OK = 0;
    /** InitSdk was called without a certificate accepted by InitCert. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static volatile boolean certSet;

    private MdidSdkHelper() {
    }

    /**
     * Accepts any non-blank certificate text; returns whether it was accepted.
     */
    public static boolean InitCert(Context context, String certPem) {
        certSet = certPem != null && !certPem.trim().isEmpty();
        return certSet;
    }

    /**
     * Returns INIT_OK and posts listener.onSupport on the main looper, or
     * INIT_ERROR_CERT_ERROR (no call back) before an accepted InitCert. isLogOn is not used.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (!certSet) {
            return INIT_ERROR_CERT_ERROR;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(() -> {
            String oaid = oaid(app);
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return true;
                }

                @Override
                public String getOAID() {
                    return oaid;
                }
            });
        });
        return INIT_OK;
    }

    @SuppressLint("HardwareIds")
    private static String oaid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        }
        SharedPreferences prefs = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String saved = prefs.getString("oaid", null);
        if (saved == null) {
            saved = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", saved).apply();
        }
        return saved;
    }
}
