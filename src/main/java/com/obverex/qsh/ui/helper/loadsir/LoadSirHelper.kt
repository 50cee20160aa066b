/*
 * Wraps a View, or a RefreshLayout's own layout view, in LoadSir state pages for loading, empty
 * and error. The shared LoadSir is built on the first register call, and registerLoadSir is the
 * shortcut for Views.
 */
package com.obverex.qsh.ui.helper.loadsir

import android.view.View

import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * LoadSir注册助手，首次使用时登记加载中、空数据、加载失败三种状态
 */
object LoadSirHelper {

    /**
     * commit installs the three callbacks as LoadSir's default, which getDefault then returns;
     * lazy keeps this to a single build.
     */
    private val loadSir: LoadSir by lazy {
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .commit()
        LoadSir.getDefault()
    }

    /**
     * 用状态页包裹target（View或RefreshLayout），点击空数据/失败页时执行reload
     */
    fun register(target: Any, reload: () -> Unit): LoadService<*> {
        // Any target other than a View or RefreshLayout throws IllegalArgumentException before
        // anything is registered.
        val view = when (target) {
            is View -> target
            is RefreshLayout -> target.layout
            else -> throw IllegalArgumentException("不支持的LoadSir目标：${target.javaClass.name}")
        }
        return loadSir.register(view) { reload() }
    }
}

/**
 * 用状态页包裹当前View，点击空数据/失败页时执行reload
 */
fun View.registerLoadSir(reload: () -> Unit): LoadService<*> = LoadSirHelper.register(this, reload)
