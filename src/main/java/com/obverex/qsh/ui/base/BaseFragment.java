package com.obverex.qsh.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.obverex.qsh.ui.ext.ViewExtKt;
import com.obverex.qsh.ui.helper.IManageStartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of every fragment: inflates VB (the first type argument) in onCreateView and runs initView
 * there. Written in Java so subclasses may override onClick and initView with View or View?.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment
        implements View.OnClickListener, IManageStartActivity {

    /**
     * The layout binding, set in onCreateView before initView.
     */
    protected VB vb;

    /**
     * The host activity, set in onAttach.
     */
    protected FragmentActivity mThis;

    /**
     * The view onCreateView returns: the binding root, unless initView replaces it (for example
     * with a LoadSir wrapper around the root).
     */
    protected View mView;

    private final StartActivityLauncher mLauncher = new StartActivityLauncher();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mThis = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered while CREATED, as the Activity Result API requires for fragments.
        initManageStartActivity(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        vb = BindingInflater.inflate(getClass(), inflater, container);
        mView = vb.getRoot();
        initView(mView, savedInstanceState);
        return mView;
    }

    /**
     * Sets up the views; rootView is the binding root.
     */
    public void initView(View rootView, Bundle savedInstanceState) {
    }

    public void setMView(View view) {
        mView = view;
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
        return getContext();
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
        mLauncher.launch(new Intent(requireContext(), clazz), isNeedResultOk, options, activityForResult);
    }

    //</editor-fold>
}
