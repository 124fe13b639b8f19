package com.ys.autoqsy

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.io.File

/** The back-end stand-in, started once for the test JVM; the app's base URLs point at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer(File("stubs/server-data")).also {
            val base = it.start()
            System.setProperty("autoqsy.api.base", base)
            System.setProperty("autoqsy.wechat.base", base)
        }
    }
}

/** Runs the main looper until [done] holds; the app's jobs finish on IO threads and post back to it. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Closes the app's database singleton: each test has its own application and data folder. */
fun closeAppDataBase() {
    val field = com.ys.autoqsy.repo.dao.AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as? com.ys.autoqsy.repo.dao.AppDataBase)?.close()
    field.set(null, null)
}
