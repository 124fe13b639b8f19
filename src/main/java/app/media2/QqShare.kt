package app.media2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import b.o.b.a.f
import b.o.b.b.a
import b.o.b.c.g_2
import b.o.b.c.m_2
import b.o.c.c
import b.o.c.d_2
import b.o.c.e_2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.ys.autoqsy.R
import com.tencent.open.TDialog
import com.ys.autoqsy.base.BaseApplication
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
QQ 分享
 */
object QqShare {
    var tencent: d_2? = null
    @JvmStatic
    fun shareToQq() {
        // Throws a NullPointerException before any check or toast when tencent was never assigned,
        // so callers must set it first.
        tencent!!
        val activity = ActivityUtils.getTopActivity()
        val isSupportSSOLogin: Boolean
        val tencentTag = "openSDK_LOG.Tencent"
        a.f(tencentTag, "isSupportSSOLogin()")
        // Here tim and qqlite must pass the g_2.d check; the check made just before dispatch is
        // looser.
        isSupportSSOLogin = if (m_2.r(activity) && g_2.j(activity, "com.tencent.minihd.qq") != null) {
            true
        } else {
            val support: Boolean
            if (g_2.d(g_2.j(activity, "com.tencent.mobileqq"), "4.1") >= 0
                    || g_2.d(g_2.j(activity, "com.tencent.tim"), "1.1") >= 0
                    || g_2.d(g_2.j(activity, "com.tencent.qqlite"), "4.0.0") >= 0) {
                support = true
            } else {
                support = false
            }
            a.f(tencentTag, "isSupportSSOLogin() support=" + support)
            support
        }

        // Returns after the toast; no listener exists yet, so nothing else is reported.
        if (!isSupportSSOLogin) {
            ToastUtils.showShort(R.string.string_qq_need_install_tip)
            return
        }
        // When the application is null, the method does nothing and reports nothing.
        val context1 = BaseApplication.application
        if (context1 != null) {
            val bundle1 = Bundle()
            // Type 1 skips the type 5 and 7 checks. With no imageUrl or imageLocalUrl set, it
            // passes the URL and title checks and ends in the final qHelper.e call.
            bundle1.putInt("req_type", 1)
            bundle1.putString("title", context1.getString(R.string.app_name))
            bundle1.putString("summary", "给你推荐一款可以免费去除抖音快手微视等50多个短视频水印的神器。")
            bundle1.putString("targetUrl", "http://share.example/html/download.html")
            bundle1.putInt("cflag", 2)
            val tencentInstance = tencent
            if (tencentInstance != null) {
                val context2 = ActivityUtils.getTopActivity()
                val listener = object : c {
                    override fun onCancel() {}
                    override fun b(error: e_2?) {
                        "shareToQQ onError: " + error.toString()
                    }

                    override fun c(i2: Int) {
                        "shareToQQ onWarning: ${i2}"
                    }

                    override fun g(obj: Any?) {
                        "shareToQQ onComplete: " + obj.toString()
                    }

                }
                a.f(tencentTag, "shareToQQ()")
                // Reports warning -19 but does not stop the share.
                if (TextUtils.isEmpty(tencentInstance.c)) {
                    listener.c(-19)
                }
                val qHelper = b.o.a.f.c(tencentInstance.b_4.b_4)
                val shareTag = "openSDK_LOG.QQShare"
                a.f(shareTag, "shareToQQ() -- start.")
                val imageUrl = bundle1.getString("imageUrl")
                val appName = bundle1.getString("title")
                val summary = bundle1.getString("summary")
                val targetUrl = bundle1.getString("targetUrl")
                val localPath = bundle1.getString("imageLocalUrl")
                val app1 = bundle1.getString("mini_program_appid")
                val path = bundle1.getString("mini_program_path")

                // Defaults to 1 when req_type is absent.
                val shareType = bundle1.getInt("req_type", 1)
                a.f(shareTag, "shareToQQ -- type: $shareType")
                // Any other type leaves f_4 unchanged.
                when (shareType) {
                    1 -> qHelper.f_4 = "1"
                    2 -> qHelper.f_4 = "3"
                    5 -> qHelper.f_4 = "2"
                    7 -> qHelper.f_4 = "9"
                }
                // On this failure the else branch holds all later steps, so no return is needed.
                if (!m_2.h() && m_2.v(
                        context2,
                        "4.5.0"
                    )
                ) {
                    listener.b(e_2(-6, "分享图片失败，检测不到SD卡!", null))
                    a.c(shareTag, "shareToQQ sdcard is null--end")
                    // Every validation failure sends this same record; only the last message
                    // differs.
                    f.a().b(
                        1,
                        "SHARE_CHECK_SDK",
                        "1000",
                        qHelper.e.b_4,
                        0.toString(),
                        SystemClock.elapsedRealtime(),
                        0,
                        1,
                        "shareToQQ sdcard is null"
                    )
                } else {
                    // Type 5 also requires imageLocalUrl to name an existing file.
                    if (shareType == 5) {
                        if (m_2.v(context2, "4.3.0")) {
                            listener.b(e_2(-6, "低版本手Q不支持该项功能!", null))
                            a.c(
                                shareTag,
                                "shareToQQ, version below 4.3 is not support."
                            )
                            f.a().b(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.e.b_4,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "shareToQQ, version below 4.3 is not support."
                            )
                            return
                        }
                        // A null path is rejected before File is built from it.
                        if (localPath == null || !File(localPath).exists()) {
                            listener.b(e_2(-6, "非法的图片地址!", null))
                            a.c(shareTag, "shareToQQ -- error: 非法的图片地址!")
                            f.a().b(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.e.b_4,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "非法的图片地址!"
                            )
                            return
                        }
                    }
                    if (shareType != 5 && shareType != 7) {
                        if (TextUtils.isEmpty(targetUrl) || !targetUrl!!.startsWith("http://") && !targetUrl.startsWith(
                                "https://"
                            )
                        ) {
                            listener.b(e_2(-6, "传入参数有误!", null))
                            a.c(shareTag, "shareToQQ, targetUrl is empty or illegal..")
                            f.a().b(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.e.b_4,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "shareToQQ, targetUrl is empty or illegal.."
                            )
                            return
                        }
                        if (TextUtils.isEmpty(appName)) {
                            listener.b(e_2(-6, "title不能为空!", null))
                            a.c(shareTag, "shareToQQ, title is empty.")
                            f.a().b(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.e.b_4,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "shareToQQ, title is empty."
                            )
                            return
                        }
                    }
                    // Mini-program errors use code -5 and return without the log line or record
                    // that the other checks send. qHelper.e.b_4 must also be non-empty.
                    if (shareType == 7) {
                        if (TextUtils.isEmpty(app1) || TextUtils.isEmpty(path) || TextUtils.isEmpty(
                                targetUrl
                            ) || TextUtils.isEmpty(qHelper.e.b_4)
                        ) {
                            listener.b(e_2(-5, "传入参数有误!", "appid || path || url empty."))
                            return
                        }
                        // Rejected only when all three fail: mobileqq below "8.0.8", tim below
                        // "3.1", and qqlite not installed.
                        if (g_2.d(
                                g_2.j(context2, "com.tencent.mobileqq"),
                                "8.0.8"
                            ) < 0 && g_2.d(
                                g_2.j(context2, "com.tencent.tim"),
                                "3.1"
                            ) < 0 && g_2.j(
                                context2,
                                "com.tencent.qqlite"
                            ) == null
                        ) {
                            listener.b(e_2(-5, "低版本手Q不支持该项功能!", "版本过低，不支持分享小程序"))
                            return
                        }
                        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(summary)) {
                            listener.b(
                                e_2(
                                    -5,
                                    "传入参数有误!",
                                    "title || summary empty."
                                )
                            )
                            return
                        }
                    }
                    // An image value passes when it is empty, an http or https URL, or an existing
                    // file. E.g. a missing "/sdcard/a.png" fails with -6.
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl!!.startsWith("http://") && !imageUrl.startsWith(
                            "https://"
                        ) && !File(imageUrl).exists()
                    ) {
                        listener.b(e_2(-6, "非法的图片地址!", null))
                        a.c(
                            shareTag,
                            "shareToQQ, image url is emprty or illegal."
                        )
                        f.a().b(
                            1,
                            "SHARE_CHECK_SDK",
                            "1000",
                            qHelper.e.b_4,
                            0.toString(),
                            SystemClock.elapsedRealtime(),
                            0,
                            1,
                            "shareToQQ, image url is emprty or illegal."
                        )
                        return
                    }
                    // A title over 128 characters goes through m_2.d with limit 128, and a summary
                    // over 512 with limit 512. The result replaces the bundle value.
                    if (!TextUtils.isEmpty(appName) && appName!!.length > 128) {
                        bundle1.putString(
                            "title",
                            m_2.d(appName, 128, null, null)
                        )
                    }
                    if (!TextUtils.isEmpty(summary) && summary!!.length > 512) {
                        bundle1.putString(
                            "summary",
                            m_2.d(summary, 512, null, null)
                        )
                    }
                    bundle1.getInt("cflag", 0)
                    // && binds tighter than ||, so this reads (m_2.r and minihd present) or
                    // mobileqq passes "4.1" or tim installed or qqlite installed. Unlike the
                    // earlier check, tim and qqlite pass here at any version.
                    if (m_2.r(context2) && g_2.j(
                            context2,
                            "com.tencent.minihd.qq"
                        ) != null || g_2.d(
                            g_2.j(context2, "com.tencent.mobileqq"),
                            "4.1"
                        ) >= 0 || g_2.j(
                            context2,
                            "com.tencent.tim"
                        ) != null || g_2.j(
                            context2,
                            "com.tencent.qqlite"
                        ) != null
                    ) {
                        a.f(shareTag, "shareToQQ, support share")
                        a.f(shareTag, "shareToMobileQQ() -- start.")
                        // Reads back from the bundle, so title and summary are the clipped values,
                        // not the originals read above.
                        val imageUrl = bundle1.getString("imageUrl")
                        val title = bundle1.getString("title")
                        val summary = bundle1.getString("summary")
                        a.h(shareTag, "shareToMobileQQ -- imageUrl: $imageUrl")
                        if (!TextUtils.isEmpty(imageUrl)) {
                            if (imageUrl == null || !imageUrl.startsWith("http://") && !imageUrl.startsWith(
                                    "https://"
                                )
                            ) {
                                // A non-http image value is removed from the bundle; the local
                                // variable still holds it and passes it to the scaling thread.
                                bundle1.putString("imageUrl", null)
                                if (m_2.v(
                                        context2,
                                        "4.3.0"
                                    )
                                ) {
                                    a.b(
                                        shareTag,
                                        "shareToMobileQQ -- QQ Version is < 4.3.0 "
                                    )
                                    qHelper.e(context2, bundle1, listener)
                                } else {
                                    a.b(
                                        shareTag,
                                        "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir=" + m_2.B(
                                            imageUrl
                                        ) + ",hasSDPermission:" + m_2.q()
                                    )
                                    val scaleCallback = b.o.a.f.b_2(
                                        qHelper,
                                        bundle1,
                                        title,
                                        summary,
                                        listener,
                                        context2
                                    )
                                    a.f("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()")
                                    // Code 1 marks an empty value and code 2 marks m_2.h() false.
                                    // Otherwise the work runs on a new thread with a handler built
                                    // on context2's main looper.
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        scaleCallback.a(1, null)
                                    } else if (!m_2.h()) {
                                        scaleCallback.a(2, null)
                                    } else {
                                        val handler = b.o.a.f.d_2(context2.mainLooper, scaleCallback)
                                        Thread(
                                            b.o.a.f.e_2(
                                                imageUrl,
                                                handler,
                                                context2
                                            )
                                        ).start()
                                    }
                                }
                            } else if (!m_2.v(
                                    context2,
                                    "4.3.0"
                                )
                            ) {
                                // http images go straight to qHelper.e when m_2.v is false;
                                // otherwise they are downloaded first.
                                qHelper.e(context2, bundle1, listener)
                            } else {
                                val imageLoader = b.o.b.c.d_2(context2)
                                val imageCallback =
                                    b.o.a.f.a(qHelper, bundle1, title, summary, listener, context2)
                                a.h("AsynLoadImg", "--save---")
                                // Same result codes as the scaling step: 1 for an empty URL, 2
                                // when m_2.h() is false.
                                if (imageUrl == null || imageUrl == "") {
                                    imageCallback.a(
                                        1,
                                        null
                                    )
                                } else if (!m_2.h()) {
                                    imageCallback.a(
                                        2,
                                        null
                                    )
                                } else {
                                    // a missing images directory ends the save without starting the download
                                    run save@{
                                        if (imageLoader.f.get() != null) {
                                            val context: Context? = imageLoader.f.get() as Activity?
                                            val file = m_2.x(context, "Images")
                                            val externalStorageDirectory =
                                                Environment.getExternalStorageDirectory()
                                            // A null images directory reports code 2 and ends the
                                            // save without setting the loader fields or starting
                                            // the thread.
                                            if (file == null) {
                                                a.c("AsynLoadImg", "externalImageFile is null")
                                                imageCallback.a(2, null)
                                                return@save
                                            }
                                            // The app directory is used only when both the app's
                                            // target SDK and the device SDK are at least 29 and
                                            // the device does not report legacy storage. If the
                                            // reflective lookup fails, isLegacy stays false and
                                            // the app directory is chosen. E.g. target 30 on an
                                            // API 29 device reporting legacy gives the storage
                                            // root plus "/tmp/".
                                            val useAppDir: Boolean
                                            if (context != null && context.applicationInfo.targetSdkVersion >= 29 && Build.VERSION.SDK_INT >= 29) {
                                                var isLegacy = false
                                                try {
                                                    // Static method called by reflection, so the
                                                    // receiver passed to invoke is ignored.
                                                    isLegacy = Environment::class.java
                                                        .getMethod("isExternalStorageLegacy")
                                                        .invoke(Environment::class.java) as Boolean
                                                } catch (e: NoSuchMethodException) {
                                                } catch (e: IllegalAccessException) {
                                                } catch (e: InvocationTargetException) {
                                                }
                                                useAppDir = !isLegacy
                                            } else {
                                                useAppDir = false
                                            }
                                            // Static field, so the value is shared by every loader
                                            // instance and always ends in "/tmp/".
                                            b.o.b.c.d_2.a_4 =
                                                (if (useAppDir) file.absolutePath else externalStorageDirectory.absolutePath) + "/tmp/"
                                        }
                                        // Assigned before the thread starts; Thread.start makes
                                        // these writes visible to the started thread.
                                        imageLoader.d =
                                            System.currentTimeMillis()
                                        imageLoader.b_4 =
                                            imageUrl
                                        imageLoader.c =
                                            imageCallback
                                        Thread(imageLoader.g).start()
                                    }
                                }
                            }
                        } else if (bundle1.getInt(
                                "req_type",
                                1
                            ) == 5
                        ) {
                            val localImagePath =
                                bundle1.getString("imageLocalUrl")
                            // 5242880 is 5 × 1024 × 1024 bytes, so a file of exactly 5 MiB is
                            // already rejected. Type 5 already required imageLocalUrl to be
                            // non-null and an existing file, so File gets a real path.
                            if (File(localImagePath).length() >= 5242880L) {
                                listener.b(
                                    e_2(
                                        -16,
                                        "图片太大，请压缩到5M内再分享!",
                                        null
                                    )
                                )
                                a.c(
                                    shareTag,
                                    "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!"
                                )
                            } else {
                                // When this is null, imagesPath is null and the file is shared
                                // from where it is, without a copy.
                                val imagesDir = g_2.g("Images")
                                val imagesPath: String? =
                                    if (imagesDir != null) imagesDir.absolutePath + File.separator + b.o.a.e.b_2.b_4 else {
                                        a.f(
                                            shareTag,
                                            "doShareImageToQQ() getExternalFilesDir return null"
                                        )
                                        null
                                    }
                                val localFile = File(localImagePath)
                                val filePath =
                                    localFile.absolutePath
                                val fileName = localFile.name
                                val inAppSpecificDir =
                                    m_2.B(filePath)
                                a.f(
                                    shareTag,
                                    "doShareImageToQQ() check file: isAppSpecificDir=$inAppSpecificDir,hasSDPermission="
                                            + m_2.q() + ",fileDir=" + filePath
                                )
                                // Always two entries: the original path, then the copy in the
                                // images directory. The original is repeated when no copy is made
                                // or the copy fails, e.g. [/a/b.png, /a/b.png].
                                val destFilePaths = ArrayList<String>(2)
                                var destFilePath: String
                                if (!inAppSpecificDir && !TextUtils.isEmpty(
                                        imagesPath
                                    )
                                ) {
                                    destFilePath = imagesPath + File.separator + fileName
                                    val isSuccess = m_2.j(context2, filePath, destFilePath)
                                    a.f(
                                        shareTag,
                                        "doShareImageToQQ() sd permission not denied. copy to app specific:$destFilePath,isSuccess=$isSuccess"
                                    )
                                    // A failed copy falls back to sharing the original path.
                                    if (!isSuccess) {
                                        destFilePath = filePath
                                    }
                                } else {
                                    destFilePath =
                                        filePath
                                }
                                destFilePaths.add(filePath)
                                destFilePaths.add(destFilePath)
                                a.f(
                                    shareTag,
                                    "doShareImageToQQ() destFilePaths=[" + destFilePaths[0] + "," + destFilePaths[1] + "]"
                                )
                                bundle1.putStringArrayList(
                                    "imageLocalUrlArray",
                                    destFilePaths
                                )
                                qHelper.e(context2, bundle1, listener)
                            }
                        } else {
                            qHelper.e(context2, bundle1, listener)
                        }
                        a.f(shareTag, "shareToMobileQQ() -- end")
                    } else {
                        try {
                            a.i(
                                shareTag,
                                "shareToQQ, don't support share, will show download dialog"
                            )
                            // Any RuntimeException from building or showing the dialog is reported
                            // as -6 with the main-thread message.
                            TDialog(
                                context2,
                                "",
                                qHelper.c(""),
                                null,
                                qHelper.e
                            ).show()
                        } catch (e: RuntimeException) {
                            a.d(
                                shareTag,
                                " shareToQQ, TDialog.show not in main thread",
                                e
                            )
                            e.printStackTrace()
                            listener.b(
                                e_2(
                                    -6,
                                    "没有在主线程调用！",
                                    null
                                )
                            )
                        }
                    }
                    a.f(shareTag, "shareToQQ() -- end.")
                }
            }
        }
    }
}
