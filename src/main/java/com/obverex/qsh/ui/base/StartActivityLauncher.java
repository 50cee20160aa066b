package com.obverex.qsh.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One StartActivityForResult launcher per host, registered while the host is being created; the
 * callback of the latest launch gets the result.
 */
final class StartActivityLauncher {

    private ActivityResultLauncher<Intent> launcher;

    private Function1<? super ActivityResult, Unit> pendingCallback;

    private boolean pendingNeedResultOk;

    /**
     * Must run before the host reaches STARTED (activity) or leaves CREATED (fragment).
     */
    void register(ActivityResultCaller caller) {
        launcher = caller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onResult);
    }

    void launch(Intent intent, boolean isNeedResultOk,
                Function1<? super ActivityResult, Unit> activityForResult) {
        pendingCallback = activityForResult;
        pendingNeedResultOk = isNeedResultOk;
        launcher.launch(intent);
    }

    /**
     * Fills the intent's extras through options first.
     */
    void launch(Intent intent, boolean isNeedResultOk, Function1<? super Bundle, Unit> options,
                Function1<? super ActivityResult, Unit> activityForResult) {
        if (options != null) {
            Bundle extras = new Bundle();
            options.invoke(extras);
            intent.putExtras(extras);
        }
        launch(intent, isNeedResultOk, activityForResult);
    }

    /**
     * With isNeedResultOk the callback runs only for RESULT_OK.
     */
    private void onResult(ActivityResult result) {
        Function1<? super ActivityResult, Unit> callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) return;
        if (!pendingNeedResultOk || result.getResultCode() == Activity.RESULT_OK) {
            callback.invoke(result);
        }
    }
}
