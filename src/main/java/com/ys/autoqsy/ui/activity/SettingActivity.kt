/*
 * Settings screen whose back and log-out buttons are wired to listener classes that receive this
 * activity.
 */
package com.ys.autoqsy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.ui.listener2.SettingBackClickListener
import app.ui.listener2.SettingLogoutClickListener
import com.ys.autoqsy.R
import com.ys.autoqsy.base.BaseActivity

/**
 * 设置：返回、退出登录
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // requireViewById throws if the id is missing from the layout, instead of returning null
        // as findViewById does.
        ActivityCompat.requireViewById<View>(this, R.id.backButton).setOnClickListener(SettingBackClickListener(this))
        ActivityCompat.requireViewById<View>(this, R.id.logoutButton).setOnClickListener(SettingLogoutClickListener(this))
    }
}
