package com.ys.autoqsy.base

import android.app.Application
import android.content.Context

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        var instance: BaseApplication? = null
        val application: Application? get() = instance
        val appContext: Context? get() = instance
    }
}
