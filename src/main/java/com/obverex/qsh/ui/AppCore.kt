package com.obverex.qsh.ui

import android.app.Application

/**
 * Holds the running Application for the UI library; set in App.onCreate.
 */
object AppCore {
    lateinit var app: Application
}
