package com.obverex.qsh.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.obverex.qsh.ui.ext.ViewExtKt;
import com.obverex.qsh.ui.helper.ILifecycleOwnerActivity;
import com.obverex.qsh.ui.helper.IManageStartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of every screen: inflates VB (the first type argument) as the content view, then runs
 * initView and initData. Written in Java so subclasses may override onClick with View or View?.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener, IManageStartActivity, ILifecycleOwnerActivity {

    /**
     * The layout binding, set in onCreate before initView.
     */
    protected VB vb;

    /**
     * This activity, where a Context or LifecycleOwner is needed.
     */
    protected AppCompatActivity mThis = this;

    private final StartActivityLauncher mLauncher = new StartActivityLauncher();

    private Context mLoaContext;
    private LifecycleOwner mLoaLifecycleOwner;
    private Lifecycle mLoaLifecycle;
    private BaseActivity<?> mBaseActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLifecycleOwnerActivity(this);
        // Registered here, before STARTED, as the Activity Result API requires.
        initManageStartActivity(this);
        vb = BindingInflater.inflate(getClass(), getLayoutInflater());
        setContentView(vb.getRoot());
        initView();
        initData();
    }

    /**
     * Sets up the views; runs once in onCreate, before initData.
     */
    public void initView() {
    }

    /**
     * Loads the data; runs once in onCreate, after initView.
     */
    public void initData() {
    }

    /**
     * Clicks of the views passed to bindViewClick.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Sends the clicks of views to onClick.
     */
    public void bindViewClick(View... views) {
        ViewExtKt.bindViewClick(this, views);
    }

    //<editor-fold desc="IManageStartActivity">

    @Nullable
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public <Host extends LifecycleOwner> void initManageStartActivity(@NonNull Host host) {
        mLauncher.register((ActivityResultCaller) host);
    }

    @Override
    public void launchStartActivityForResult(@NonNull Intent intent, boolean isNeedResultOk,
                                             @Nullable Function1<? super ActivityResult, Unit> activityForResult) {
        mLauncher.launch(intent, isNeedResultOk, activityForResult);
    }

    @Override
    public void launchStartActivityForResult(@NonNull Class<?> clazz, boolean isNeedResultOk,
                                             @Nullable Function1<? super Bundle, Unit> options,
                                             @Nullable Function1<? super ActivityResult, Unit> activityForResult) {
        mLauncher.launch(new Intent(this, clazz), isNeedResultOk, options, activityForResult);
    }

    //</editor-fold>

    //<editor-fold desc="ILifecycleOwnerActivity">

    @NonNull
    @Override
    public Context getMLoaContext() {
        return mLoaContext;
    }

    @NonNull
    @Override
    public LifecycleOwner getMLoaLifecycleOwner() {
        return mLoaLifecycleOwner;
    }

    @Nullable
    @Override
    public Lifecycle getMLoaLifecycle() {
        return mLoaLifecycle;
    }

    @Nullable
    @Override
    public BaseActivity<?> getMBaseActivity() {
        return mBaseActivity;
    }

    /**
     * Takes the context, lifecycle and base activity from host (here the activity itself).
     */
    @Override
    public <Host extends LifecycleOwner> void initLifecycleOwnerActivity(@NonNull Host host) {
        mLoaLifecycleOwner = host;
        mLoaLifecycle = host.getLifecycle();
        mLoaContext = host instanceof Context ? (Context) host : this;
        mBaseActivity = host instanceof BaseActivity ? (BaseActivity<?>) host : null;
    }

    //</editor-fold>
}
