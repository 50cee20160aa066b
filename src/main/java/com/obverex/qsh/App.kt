package com.obverex.qsh

import android.app.Application
import com.obverex.qsh.api.core.service.RouterServiceBootstrap
import com.obverex.qsh.common.RouterService
import com.obverex.qsh.ui.AppCore
import com.obverex.qsh.ui.utils.ActivityManger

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
    }
}
