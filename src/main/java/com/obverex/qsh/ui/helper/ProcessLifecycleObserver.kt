package com.obverex.qsh.ui.helper

/**
 * 进程前后台观察者，持有前后台切换的监听
 */
object ProcessLifecycleObserver {

    /**
     * 前后台切换监听，ForegroundLifecycleObserver销毁时自行移除
     */
    val foregroundChange = ArrayList<ForegroundLifecycleObserver>()
}
