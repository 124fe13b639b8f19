/*
 * Shared helpers for the Robolectric tests: the local back end and its base URLs, waiting on the
 * main looper, resetting the database, and playing the outside parties the app talks to. Those
 * parties are WeChat's SDK and app, MediaStore and the pay server. There is also a way to make
 * real clips with ffmpeg. waitUntil links the app's IO-thread jobs to Robolectric's paused main
 * looper, and the helpers that wait use it. Tests touch TestBackend.server in setUp so its system
 * properties are set before anything else runs.
 */
package com.ys.autoqsy

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media2.WeChatHelper
import app.model.VideoAlbum
import app.user.model.UserStore
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.ys.autoqsy.ui.activity.EXTRA_VIDEO_ALBUM
import com.ys.autoqsy.ui.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import stubserver.BackendServer
import java.io.File
import java.lang.reflect.Proxy

/** The back-end stand-in, started once for the test JVM; the app's base URLs point at it. */
object TestBackend {
    /**
     * by lazy starts the server once per JVM on first access, and both properties are set to the
     * address that start() returns.
     */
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
        // check throws IllegalStateException with "timed out" once the deadline passes while done
        // is still false.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives IO threads time to post their results before the looper is idled
        // again.
        Thread.sleep(20)
    }
    // One final idle runs anything posted by the step that satisfied done, so the caller sees all
    // of its effects.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Closes the app's database singleton: each test has its own application and data folder. */
fun closeAppDataBase() {
    // The singleton sits in a static field named instance and is reached by reflection. Closing it
    // and setting it to null makes the next getInstance open a new database.
    val field = com.ys.autoqsy.repo.dao.AppDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as? com.ys.autoqsy.repo.dao.AppDataBase)?.close()
    field.set(null, null)
}

/** The row view at [pos], after laying the list out on a phone-sized screen (Robolectric draws no frames itself). */
fun RecyclerView.row(pos: Int): View {
    // Laying out creates view holders only for rows inside the 1080 by 1920 area. For a row
    // outside it, findViewHolderForAdapterPosition returns null and the !! throws.
    measure(1080, 1920); layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Text of the latest toast; utilcode's ToastUtils puts its text in a custom view. */
fun latestToastText(): String? {
    // Returns the text of the first TextView found depth-first, or null if the tree holds none.
    fun find(v: View?): String? = if (v is TextView) v.text.toString()
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // The shadow's plain text is tried first; only a toast with a custom view falls back to
    // searching that view.
    return ShadowToast.getTextOfLatestToast() ?: find(ShadowToast.getLatestToast()?.view)
}

/** Records the requests the app hands to the IWXAPI it registered (the real SDK still gets them). */
class WeChatRecorder {
    val sent = mutableListOf<BaseReq>()
    /** isWXAppInstalled: null = the SDK's own answer (no WeChat here); true plays an installed WeChat. */
    var installed: Boolean? = null
    init {
        // The app must have registered its API before a recorder is made; otherwise wxApi!!
        // throws.
        val real = WeChatHelper.wxApi!!
        WeChatHelper.wxApi = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent += a[0] as BaseReq
            // Only isWXAppInstalled can be overridden. Every other call, sendReq included, is
            // recorded where relevant and then forwarded to the real API with its arguments.
            if (m.name == "isWXAppInstalled") installed ?: real.isWXAppInstalled else m.invoke(real, *(a ?: arrayOf()))
        } as IWXAPI
    }
}

/** Plays the WeChat app answering [resp]: it calls the app's <package>.[alias] entry the way the WeChat SDK's channel does. */
fun <T : Activity> weChatAnswers(entry: Class<T>, alias: String, resp: BaseResp): T {
    val app = RuntimeEnvironment.getApplication()
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        // The target class is the package name plus the alias. For example, the alias
        // wxapi.WXEntryActivity gives <package>.wxapi.WXEntryActivity.
        targetPkgName = app.packageName; targetClassName = "${app.packageName}.$alias"; content = "weixin://sendresp"
        bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
    })
    // The send starts an activity through the application. That started intent is used to build
    // the entry activity, so it receives exactly what the channel sent.
    return Robolectric.buildActivity(entry, shadowOf(app).nextStartedActivity).setup().get()
}

/** Logs in as WeChat's answer to the login request does (WXEntryActivity with an auth code); waits for the stored user. */
fun logInWithWeChat(code: String = "code1") {
    weChatAnswers(WXEntryActivity::class.java, "wxapi.WXEntryActivity", SendAuth.Resp().apply { this.code = code })
    // Login counts as done once a VIP info record is stored.
    waitUntil { UserStore.getUserVipInfo() != null }
}

/** Runs a command (ffmpeg, ffprobe) and returns what it printed. */
fun runTool(vararg cmd: String): ByteArray = ProcessBuilder(*cmd).start().inputStream.readBytes()

/** Writes a 2 s 160x120 clip with a 440 Hz tone to [file]: libx264 defaults (B-frames), a keyframe every second. */
fun makeClip(file: File) = file.also {
    // -shortest ends the file with the shorter of the two inputs, and -g 25 at 25 frames per
    // second gives the one-second keyframe spacing.
    runTool("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=25", "-f", "lavfi",
        "-i", "sine=duration=2", "-shortest", "-pix_fmt", "yuv420p", "-g", "25", it.path)
}

/** Opens editor [cls] on [clip] the way VideoSelectActivity does. */
fun <T : Activity> openEditor(cls: Class<T>, clip: File): T = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)
    .putExtra(EXTRA_VIDEO_ALBUM, GsonUtils.toJson(VideoAlbum("src", "", "0.01MB", clip.path, 2000, 0)))).setup().get()

/** Waits for the clip an editor saved: its edit-history row, the file and the toast naming it. */
fun savedEditorClip(): String {
    val db = com.ys.autoqsy.repo.dao.AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
    var path = ""
    // The wait ends only when exactly one row exists. Each pass also records the first row's path
    // so it can be checked afterwards.
    waitUntil(30_000) { db.query("SELECT videoPath FROM video_edit_history").use { if (it.moveToFirst()) path = it.getString(0); it.count == 1 } }
    assertTrue(File(path).length() > 0)
    // The latest toast must name the same path that the row holds.
    assertEquals("已保存到 $path", ShadowToast.getTextOfLatestToast())
    return path
}

/** Plays MediaStore (empty under Robolectric): a `media` provider answering every query with [file] as its one row. */
fun registerMediaFile(file: File, title: String, mime: String, durationMs: Long) {
    val row = ContentValues().apply {
        put(MediaColumns._ID, 1); put(MediaColumns.TITLE, title); put("album", "Camera"); put("artist", "")
        put(MediaColumns.DISPLAY_NAME, file.name); put(MediaColumns.MIME_TYPE, mime); put(MediaColumns.DATA, file.path)
        put(MediaColumns.DURATION, durationMs); put(MediaColumns.DATE_MODIFIED, 1); put(MediaColumns.SIZE, file.length())
    }
    ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
        override fun onCreate() = true
        // The URI, projection, selection and sort order are all ignored: every query gets the same
        // one-row cursor, whose columns are the keys of row.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(row.keySet().toTypedArray()).apply { addRow(row.keySet().map { row.get(it) }) }
        override fun getType(u: Uri) = null
        // Writes are accepted and change nothing; insert returns no URI, and delete and update
        // report zero rows.
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    })
}

/** Makes the logged-in user VIP the only allowed way (an order the test marks paid on the server), then runs the app's RefreshVipJob. */
fun payVipOnServer() = kotlinx.coroutines.runBlocking {
    // The order is created through the app's own pay API, so the server knows its number. It is
    // then marked paid on the server, and only after that is RefreshVipJob run.
    TestBackend.server.markPaid(app.net.api.ApiServices.wechatPayApi.createPayment(app.model2.OrderInfo(1)).orderNo)
    app.user.model.RefreshVipJob().run()
}
