/*
 * Startup screen that first shows a privacy prompt the user cannot dismiss. Disagreeing finishes
 * the activity. Agreeing starts two background user jobs, arms a fallback timer and asks the
 * splash SDK to fetch and show an ad in the splash container. The main screen is opened by goNext,
 * which is reached either through the timer task or through startMain, and startMain also cancels
 * the timer. Because goNext checks isFinishing, only the first of these calls opens the main
 * screen. onDestroy clears the handler so no timer task runs after the activity is gone.
 */
package com.ys.autoqsy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ad.splash.GdtSplashListener
import app.ui.listener2.LauncherDelayTask
import app.ui.listener2.LauncherLoadCallback
import app.user.model.GetAdOpenStateJob
import app.user.model.RefreshVipJob
import app.user.model.UserStore
import com.qq.e.ads.splash.SplashAD
import com.ys.autoqsy.base.BaseActivity
import com.ys.autoqsy.databinding.ActivityLauncherBinding
import com.ys.autoqsy.ui.dialog.WarmPromptDialog
import kotlinx.coroutines.launch

/**
 * 启动页：先显示隐私提示，同意后加载开屏广告（广点通，失败时穿山甲），广告结束或超时后进入首页
 */
class LauncherActivity : BaseActivity() {

    lateinit var binding: ActivityLauncherBinding

    /**
     * Holds the fallback timer; LauncherLoadCallback drops it once the ad shows.
     */
    val handler = Handler(Looper.getMainLooper())

    companion object {
        /**
         * Time the splash ad gets before the main screen opens anyway.
         */
        const val SPLASH_TIMEOUT = 5000L

        /**
         * Time the GDT SDK may take to fetch the ad.
         */
        const val FETCH_DELAY = 3000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val dialog = WarmPromptDialog()
        // Only the two answers close the prompt.
        dialog.isCancelable = false
        dialog.listener = object : WarmPromptDialog.WarmPromptListener {
            // 不同意：退出
            override fun onDisagree() {
                finish()
            }

            // 同意：继续启动
            override fun onAgree() {
                loadSplash()
            }
        }
        // Shown on every launch; nothing here checks an earlier answer.
        dialog.show(supportFragmentManager, "WarmPromptDialog")
    }

    private fun loadSplash() {
        // 广告开关与会员状态，在应用范围内请求，启动页关闭后仍会完成
        UserStore.scope.launch { GetAdOpenStateJob().run() }
        UserStore.scope.launch { RefreshVipJob().run() }

        // The timer is armed before the ad is requested, so the main screen opens after 5000 ms
        // even if the SDK never calls back.
        handler.postDelayed(LauncherDelayTask(this), SPLASH_TIMEOUT)
        val container = binding.splashView
        // The same container is given to the listener and to fetchAndShowIn.
        val listener = GdtSplashListener(LauncherLoadCallback(this), this, container)
        SplashAD(this, "YOUR_GDT_SPLASH_POS_ID", listener, FETCH_DELAY).fetchAndShowIn(container)
    }

    /**
     * The ad was closed, skipped or not available: the timer is no longer needed.
     */
    fun startMain() {
        // A null token removes every pending callback and message on this handler, including the
        // posted LauncherDelayTask.
        handler.removeCallbacksAndMessages(null)
        goNext()
    }

    /**
     * Opens the main screen once; a later call (timer and ad both answering) finds this activity
     * finishing and does nothing.
     */
    fun goNext() {
        // finish() below makes isFinishing true, so a second call returns here without opening the
        // main screen again.
        if (isFinishing) {
            return
        }
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Stops a pending timer from calling into a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
