package com.obverex.qsh

import android.app.Application
import com.obverex.qsh.api.core.service.RouterServiceBootstrap
import com.obverex.qsh.common.RouterService
import com.obverex.qsh.ui.AppCore
import com.obverex.qsh.ui.utils.ActivityManger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class App : Application() {

    companion object {
        /**
         * Channel sent with every request by ConvertInterceptor.
         */
        const val channel = "official"

        /**
         * Runs only after the user agreed to the privacy terms (SplashActivity): sets up what the
         * screens need.
         */
        fun init() {
            RouterServiceBootstrap.register(RouterService)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppCore.app = this
        ActivityManger.init(this)
        // Every refresh layout pulls with the classic header and loads more with the classic footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
