/*
 * Checks that a QQ client able to share is installed, builds a fixed share Bundle, then runs a
 * long chain of checks and dispatch steps that end in
 * com.tencent.connect.share.QQShare.doShareToQQ. Data flows through `params`: values are read from
 * it, checked, sometimes rewritten (clipped text, cleared imageUrl, added imageLocalUrlArray), and
 * the same Bundle is handed to doShareToQQ or to an async image step that takes it over. Failures
 * go to an IUiListener, and most also go to SLog and ReportManager. The only shared state is
 * `tencent`, which must be assigned before shareToQq is called.
 */
package app.media2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import com.tencent.open.report.ReportManager
import com.tencent.open.log.SLog
import com.tencent.open.utils.SystemUtils
import com.tencent.open.utils.Util
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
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
    /**
     * Read by shareToQq with `!!`, so callers must assign it first; it supplies both `authorities`
     * and the QQAuth token that the QQShare helper is built from.
     */
    var tencent: Tencent? = null
    /**
     * Exposed to Java as a static method, so Java callers can use QqShare.shareToQq() without
     * going through INSTANCE.
     */
    @JvmStatic
    fun shareToQq() {
        // Throws NullPointerException when `tencent` is unset, before any toast, check or report.
        tencent!!
        // Top activity at call time; it is the context for every package-version lookup in the
        // first support check.
        val activity = ActivityUtils.getTopActivity()
        val isSupportSSOLogin: Boolean
        val tencentTag = "openSDK_LOG.Tencent"
        SLog.i(tencentTag, "isSupportSSOLogin()")
        // Here tim and qqlite must pass the SystemUtils.compareVersion check; the check made just before dispatch is
        // looser.
        isSupportSSOLogin = if (Util.isTablet(activity) && SystemUtils.getAppVersionName(activity, "com.tencent.minihd.qq") != null) {
            true
        } else {
            val support: Boolean
            // Each client passes on its own. For example, mobileqq "4.0.9" compared with "4.1"
            // gives a negative result and fails, while tim "1.1" compares equal (0) and passes.
            if (SystemUtils.compareVersion(SystemUtils.getAppVersionName(activity, "com.tencent.mobileqq"), "4.1") >= 0
                    || SystemUtils.compareVersion(SystemUtils.getAppVersionName(activity, "com.tencent.tim"), "1.1") >= 0
                    || SystemUtils.compareVersion(SystemUtils.getAppVersionName(activity, "com.tencent.qqlite"), "4.0.0") >= 0) {
                support = true
            } else {
                support = false
            }
            SLog.i(tencentTag, "isSupportSSOLogin() support=" + support)
            support
        }

        // Ends with only a toast: no listener exists yet, so nothing is reported through callbacks
        // or ReportManager.
        if (!isSupportSSOLogin) {
            ToastUtils.showShort(R.string.string_qq_need_install_tip)
            return
        }
        // When BaseApplication.application is null the method returns silently, with no toast or
        // callback.
        val application = BaseApplication.application
        if (application != null) {
            val params = Bundle()
            // Type 1 skips the type 5 and 7 checks. With no imageUrl or imageLocalUrl set, it
            // passes the URL and title checks and ends in the final qHelper.doShareToQQ call.
            params.putInt("req_type", 1)
            // The app name is the share title; it must be non-empty for type 1 and is clipped at
            // 128 characters further down.
            params.putString("title", application.getString(R.string.app_name))
            params.putString("summary", "给你推荐一款可以免费去除抖音快手微视等50多个短视频水印的神器。")
            params.putString("targetUrl", "http://share.example/html/download.html")
            // Stays in the Bundle and reaches doShareToQQ unchanged.
            params.putInt("cflag", 2)
            val tencentInstance = tencent
            // The nullable property is copied into a local so the compiler can smart-cast it for
            // the rest of the block.
            if (tencentInstance != null) {
                val topActivity = ActivityUtils.getTopActivity()
                // Every callback body is empty, so the errors and warning passed to it below have
                // no visible effect; failures show up only in SLog and ReportManager.
                val listener = object : IUiListener {
                    override fun onCancel() {}
                    override fun onError(error: UiError?) {}
                    override fun onWarning(code: Int) {}
                    override fun onComplete(obj: Any?) {}

                }
                SLog.i(tencentTag, "shareToQQ()")
                // Warning -19 does not stop the share; the method carries on whatever
                // `authorities` holds.
                if (TextUtils.isEmpty(tencentInstance.authorities)) {
                    listener.onWarning(-19)
                }
                // Built from the QQAuth token of `tencent`; qHelper.qqToken.appId is the app id
                // sent with every ReportManager call below.
                val qHelper = com.tencent.connect.share.QQShare(tencentInstance.qqAuth.qqToken)
                val shareTag = "openSDK_LOG.QQShare"
                SLog.i(shareTag, "shareToQQ() -- start.")
                // These locals are snapshots taken before any check. Clipping later rewrites only
                // the Bundle, so the dispatch step re-reads title and summary from it.
                val imageUrl = params.getString("imageUrl")
                val appName = params.getString("title")
                val summary = params.getString("summary")
                val targetUrl = params.getString("targetUrl")
                val localPath = params.getString("imageLocalUrl")
                val miniProgramAppId = params.getString("mini_program_appid")
                val path = params.getString("mini_program_path")

                // Defaults to 1 when the key is missing; for the Bundle built above it is 1.
                val shareType = params.getInt("req_type", 1)
                SLog.i(shareTag, "shareToQQ -- type: $shareType")
                // Any other type leaves qHelper.shareType unchanged.
                when (shareType) {
                    // Request types map to helper type strings: 1→"1", 2→"3", 5→"2", 7→"9".
                    1 -> qHelper.shareType = "1"
                    2 -> qHelper.shareType = "3"
                    5 -> qHelper.shareType = "2"
                    7 -> qHelper.shareType = "9"
                }
                // Fails only when there is no SD card and the QQ version is also below 4.5.0. This
                // branch does not return, but every later step sits in the else branch, so nothing
                // further runs.
                if (!Util.hasSDCard() && Util.isQQVersionBelow(
                        topActivity,
                        "4.5.0"
                    )
                ) {
                    listener.onError(UiError(-6, "分享图片失败，检测不到SD卡!", null))
                    SLog.e(shareTag, "shareToQQ sdcard is null--end")
                    // Each check failure sends the same record type, event name, code, zero
                    // counters and elapsed time, and differs only in the message text.
                    ReportManager.getInstance().report(
                        1,
                        "SHARE_CHECK_SDK",
                        "1000",
                        qHelper.qqToken.appId,
                        0.toString(),
                        SystemClock.elapsedRealtime(),
                        0,
                        1,
                        "shareToQQ sdcard is null"
                    )
                } else {
                    // Type 5 is a local-image share: it needs QQ 4.3.0 or later and an existing
                    // file at imageLocalUrl.
                    if (shareType == 5) {
                        if (Util.isQQVersionBelow(topActivity, "4.3.0")) {
                            listener.onError(UiError(-6, "低版本手Q不支持该项功能!", null))
                            SLog.e(
                                shareTag,
                                "shareToQQ, version below 4.3 is not support."
                            )
                            ReportManager.getInstance().report(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.qqToken.appId,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "shareToQQ, version below 4.3 is not support."
                            )
                            return
                        }
                        // A null path and a path that does not exist on disk both fail, with error
                        // code -6.
                        if (localPath == null || !File(localPath).exists()) {
                            listener.onError(UiError(-6, "非法的图片地址!", null))
                            SLog.e(shareTag, "shareToQQ -- error: 非法的图片地址!")
                            ReportManager.getInstance().report(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.qqToken.appId,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "非法的图片地址!"
                            )
                            return
                        }
                    }
                    // Types 5 and 7 skip this block. Every other type needs a web targetUrl and a
                    // non-empty title.
                    if (shareType != 5 && shareType != 7) {
                        if (TextUtils.isEmpty(targetUrl) || !targetUrl!!.startsWith("http://") && !targetUrl.startsWith(
                                "https://"
                            )
                        ) {
                            listener.onError(UiError(-6, "传入参数有误!", null))
                            SLog.e(shareTag, "shareToQQ, targetUrl is empty or illegal..")
                            ReportManager.getInstance().report(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.qqToken.appId,
                                0.toString(),
                                SystemClock.elapsedRealtime(),
                                0,
                                1,
                                "shareToQQ, targetUrl is empty or illegal.."
                            )
                            return
                        }
                        // For this Bundle the title is the app name string, so this fails only if
                        // that resource is empty.
                        if (TextUtils.isEmpty(appName)) {
                            listener.onError(UiError(-6, "title不能为空!", null))
                            SLog.e(shareTag, "shareToQQ, title is empty.")
                            ReportManager.getInstance().report(
                                1,
                                "SHARE_CHECK_SDK",
                                "1000",
                                qHelper.qqToken.appId,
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
                    // that the other checks send. qHelper.qqToken.appId must also be non-empty.
                    if (shareType == 7) {
                        if (TextUtils.isEmpty(miniProgramAppId) || TextUtils.isEmpty(path) || TextUtils.isEmpty(
                                targetUrl
                            ) || TextUtils.isEmpty(qHelper.qqToken.appId)
                        ) {
                            listener.onError(UiError(-5, "传入参数有误!", "appid || path || url empty."))
                            return
                        }
                        // Fails only when all three hold: mobileqq below "8.0.8", tim below "3.1"
                        // and qqlite not installed. For example, mobileqq "8.0.8" alone is enough
                        // to pass.
                        if (SystemUtils.compareVersion(
                                SystemUtils.getAppVersionName(topActivity, "com.tencent.mobileqq"),
                                "8.0.8"
                            ) < 0 && SystemUtils.compareVersion(
                                SystemUtils.getAppVersionName(topActivity, "com.tencent.tim"),
                                "3.1"
                            ) < 0 && SystemUtils.getAppVersionName(
                                topActivity,
                                "com.tencent.qqlite"
                            ) == null
                        ) {
                            listener.onError(UiError(-5, "低版本手Q不支持该项功能!", "版本过低，不支持分享小程序"))
                            return
                        }
                        // Type 7 skips the earlier title check, so the title and the summary are
                        // checked here instead.
                        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(summary)) {
                            listener.onError(
                                UiError(
                                    -5,
                                    "传入参数有误!",
                                    "title || summary empty."
                                )
                            )
                            return
                        }
                    }
                    // An empty imageUrl passes. A non-empty one must be an http(s) URL or an
                    // existing file path; for example "/sdcard/a.png" that does not exist fails
                    // with -6.
                    if (!TextUtils.isEmpty(imageUrl) && !imageUrl!!.startsWith("http://") && !imageUrl.startsWith(
                            "https://"
                        ) && !File(imageUrl).exists()
                    ) {
                        listener.onError(UiError(-6, "非法的图片地址!", null))
                        SLog.e(
                            shareTag,
                            "shareToQQ, image url is emprty or illegal."
                        )
                        ReportManager.getInstance().report(
                            1,
                            "SHARE_CHECK_SDK",
                            "1000",
                            qHelper.qqToken.appId,
                            0.toString(),
                            SystemClock.elapsedRealtime(),
                            0,
                            1,
                            "shareToQQ, image url is emprty or illegal."
                        )
                        return
                    }
                    // A title over 128 characters goes through Util.clip with limit 128, and a summary
                    // over 512 with limit 512. The result replaces the bundle value.
                    if (!TextUtils.isEmpty(appName) && appName!!.length > 128) {
                        params.putString(
                            "title",
                            Util.clip(appName, 128, null, null)
                        )
                    }
                    if (!TextUtils.isEmpty(summary) && summary!!.length > 512) {
                        params.putString(
                            "summary",
                            Util.clip(summary, 512, null, null)
                        )
                    }
                    params.getInt("cflag", 0)
                    // && binds tighter than ||, so this reads (Util.isTablet and minihd present) or
                    // mobileqq passes "4.1" or tim installed or qqlite installed. Unlike the
                    // earlier check, tim and qqlite pass here at any version.
                    if (Util.isTablet(topActivity) && SystemUtils.getAppVersionName(
                            topActivity,
                            "com.tencent.minihd.qq"
                        ) != null || SystemUtils.compareVersion(
                            SystemUtils.getAppVersionName(topActivity, "com.tencent.mobileqq"),
                            "4.1"
                        ) >= 0 || SystemUtils.getAppVersionName(
                            topActivity,
                            "com.tencent.tim"
                        ) != null || SystemUtils.getAppVersionName(
                            topActivity,
                            "com.tencent.qqlite"
                        ) != null
                    ) {
                        SLog.i(shareTag, "shareToQQ, support share")
                        SLog.i(shareTag, "shareToMobileQQ() -- start.")
                        // Re-read from the Bundle, so title and summary are the clipped values
                        // when clipping happened.
                        val imageUrl = params.getString("imageUrl")
                        val title = params.getString("title")
                        val summary = params.getString("summary")
                        SLog.v(shareTag, "shareToMobileQQ -- imageUrl: $imageUrl")
                        // Four routes follow: a local imageUrl (scaled or dropped), a web imageUrl
                        // (sent as is or downloaded), no imageUrl with type 5 (local file copied),
                        // and everything else sent directly.
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // A local path is removed from the Bundle before dispatch; only the
                            // local variable `imageUrl` keeps it for the scaling task.
                            if (imageUrl == null || !imageUrl.startsWith("http://") && !imageUrl.startsWith(
                                    "https://"
                                )
                            ) {
                                params.putString("imageUrl", null)
                                // On QQ below 4.3.0 the share goes out with the image key already
                                // cleared, so no image is attached.
                                if (Util.isQQVersionBelow(
                                        topActivity,
                                        "4.3.0"
                                    )
                                ) {
                                    SLog.d(
                                        shareTag,
                                        "shareToMobileQQ -- QQ Version is < 4.3.0 "
                                    )
                                    qHelper.doShareToQQ(topActivity, params, listener)
                                } else {
                                    SLog.d(
                                        shareTag,
                                        "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir=" + Util.isAppSpecificDir(
                                            imageUrl
                                        ) + ",hasSDPermission:" + Util.hasSDPermission()
                                    )
                                    // Holds the helper, the Bundle, the clipped title and summary,
                                    // the listener and the activity; the result codes below reach
                                    // it through onResult.
                                    val scaleCallback = com.tencent.connect.share.ScaledImageCallback(
                                        qHelper,
                                        params,
                                        title,
                                        summary,
                                        listener,
                                        topActivity
                                    )
                                    SLog.i("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()")
                                    // Code 1 marks an empty value and code 2 marks Util.hasSDCard() false.
                                    // Otherwise the work runs on a new thread with a handler built
                                    // on topActivity's main looper.
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        scaleCallback.onResult(1, null)
                                    } else if (!Util.hasSDCard()) {
                                        scaleCallback.onResult(2, null)
                                    } else {
                                        // The handler is bound to the activity's main looper,
                                        // while ScaleImageTask runs on a new thread and is given
                                        // that handler.
                                        val handler = com.tencent.connect.share.ScaleImageHandler(topActivity.mainLooper, scaleCallback)
                                        Thread(
                                            com.tencent.connect.share.ScaleImageTask(
                                                imageUrl,
                                                handler,
                                                topActivity
                                            )
                                        ).start()
                                    }
                                }
                            } else if (!Util.isQQVersionBelow(
                                    topActivity,
                                    "4.3.0"
                                )
                            ) {
                                // http images go straight to qHelper.doShareToQQ when Util.isQQVersionBelow is false;
                                // otherwise they are downloaded first.
                                qHelper.doShareToQQ(topActivity, params, listener)
                            } else {
                                // The loader keeps the activity in `activityRef`, which is read
                                // through get() below and can yield null.
                                val imageLoader = com.tencent.open.utils.AsynLoadImg(topActivity)
                                val imageCallback =
                                    com.tencent.connect.share.ShareImageCallback(qHelper, params, title, summary, listener, topActivity)
                                SLog.v("AsynLoadImg", "--save---")
                                // Same result codes as the scaling step: 1 for an empty URL, 2
                                // when Util.hasSDCard() is false.
                                if (imageUrl == null || imageUrl == "") {
                                    imageCallback.onResult(
                                        1,
                                        null
                                    )
                                } else if (!Util.hasSDCard()) {
                                    imageCallback.onResult(
                                        2,
                                        null
                                    )
                                } else {
                                    // a missing images directory ends the save without starting the download
                                    run save@{
                                        // When the activity reference is empty, `savePath` keeps
                                        // whatever value it already had and the download still
                                        // starts.
                                        if (imageLoader.activityRef.get() != null) {
                                            val context: Context? = imageLoader.activityRef.get() as Activity?
                                            val file = Util.getExternalFilesDir(context, "Images")
                                            val externalStorageDirectory =
                                                Environment.getExternalStorageDirectory()
                                            if (file == null) {
                                                SLog.e("AsynLoadImg", "externalImageFile is null")
                                                imageCallback.onResult(2, null)
                                                return@save
                                            }
                                            val useAppDir: Boolean
                                            // Only when the app targets SDK 29 or higher and runs
                                            // on API 29 or higher does the path depend on legacy
                                            // storage. For example, targetSdk 30 on API 31 with
                                            // isExternalStorageLegacy false gives the app-specific
                                            // Images dir plus "/tmp/".
                                            if (context != null && context.applicationInfo.targetSdkVersion >= 29 && Build.VERSION.SDK_INT >= 29) {
                                                var isLegacy = false
                                                try {
                                                    // Called by reflection; any of the three caught
                                                    // exceptions leaves isLegacy false, so the
                                                    // app-specific dir is chosen.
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
                                            // `savePath` is a static field on AsynLoadImg, so
                                            // every loader instance sees the value written here.
                                            com.tencent.open.utils.AsynLoadImg.savePath =
                                                (if (useAppDir) file.absolutePath else externalStorageDirectory.absolutePath) + "/tmp/"
                                        }
                                        // The start time, URL and callback are all set before the
                                        // thread starts, so the download task reads them already
                                        // filled in.
                                        imageLoader.startTime =
                                            System.currentTimeMillis()
                                        imageLoader.imageUrl =
                                            imageUrl
                                        imageLoader.callback =
                                            imageCallback
                                        // The download runs on its own thread; the result reaches
                                        // imageCallback through the loader's `callback` field.
                                        Thread(imageLoader.downloadTask).start()
                                    }
                                }
                            }
                        } else if (params.getInt(
                                "req_type",
                                1
                            ) == 5
                        ) {
                            // Type 5 with no imageUrl: the file at imageLocalUrl is shared after a
                            // size check and an optional copy.
                            val localImagePath =
                                params.getString("imageLocalUrl")
                            // 5242880 bytes is 5 × 1024 × 1024. A larger file gets error -16 with
                            // no ReportManager record and no dispatch.
                            if (File(localImagePath).length() >= 5242880L) {
                                listener.onError(
                                    UiError(
                                        -16,
                                        "图片太大，请压缩到5M内再分享!",
                                        null
                                    )
                                )
                                SLog.e(
                                    shareTag,
                                    "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!"
                                )
                            } else {
                                val imagesDir = SystemUtils.getExternalFilesDir("Images")
                                // Null when the external files dir is unavailable; the copy step
                                // is then skipped.
                                val imagesPath: String? =
                                    if (imagesDir != null) imagesDir.absolutePath + File.separator + com.tencent.connect.common.ShareConstants.imageFolderName else {
                                        SLog.i(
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
                                    Util.isAppSpecificDir(filePath)
                                SLog.i(
                                    shareTag,
                                    "doShareImageToQQ() check file: isAppSpecificDir=$inAppSpecificDir,hasSDPermission="
                                            + Util.hasSDPermission() + ",fileDir=" + filePath
                                )
                                // Always ends with two entries, [original path, path to share].
                                // For example, "/sdcard/DCIM/a.jpg" outside the app dir with
                                // imagesPath set is copied to imagesPath/a.jpg; if the copy fails,
                                // both entries are the original path.
                                val destFilePaths = ArrayList<String>(2)
                                var destFilePath: String
                                if (!inAppSpecificDir && !TextUtils.isEmpty(
                                        imagesPath
                                    )
                                ) {
                                    destFilePath = imagesPath + File.separator + fileName
                                    val isSuccess = Util.copyFile(topActivity, filePath, destFilePath)
                                    SLog.i(
                                        shareTag,
                                        "doShareImageToQQ() sd permission not denied. copy to app specific:$destFilePath,isSuccess=$isSuccess"
                                    )
                                    if (!isSuccess) {
                                        destFilePath = filePath
                                    }
                                } else {
                                    destFilePath =
                                        filePath
                                }
                                destFilePaths.add(filePath)
                                destFilePaths.add(destFilePath)
                                SLog.i(
                                    shareTag,
                                    "doShareImageToQQ() destFilePaths=[" + destFilePaths[0] + "," + destFilePaths[1] + "]"
                                )
                                // The two-entry list goes to doShareToQQ in the same Bundle, next
                                // to the original imageLocalUrl.
                                params.putStringArrayList(
                                    "imageLocalUrlArray",
                                    destFilePaths
                                )
                                qHelper.doShareToQQ(topActivity, params, listener)
                            }
                        } else {
                            // The Bundle built in this method has no imageUrl and type 1, so it
                            // takes this direct route.
                            qHelper.doShareToQQ(topActivity, params, listener)
                        }
                        SLog.i(shareTag, "shareToMobileQQ() -- end")
                    } else {
                        // Reached when none of the client checks pass: a download dialog is shown
                        // instead of sharing.
                        try {
                            SLog.w(
                                shareTag,
                                "shareToQQ, don't support share, will show download dialog"
                            )
                            TDialog(
                                topActivity,
                                "",
                                qHelper.getDownloadUrl(""),
                                null,
                                qHelper.qqToken
                            ).show()
                        } catch (e: RuntimeException) {
                            // A RuntimeException from building or showing the dialog is logged as
                            // a call made off the main thread and reported to the listener as -6.
                            SLog.e(
                                shareTag,
                                " shareToQQ, TDialog.show not in main thread",
                                e
                            )
                            e.printStackTrace()
                            listener.onError(
                                UiError(
                                    -6,
                                    "没有在主线程调用！",
                                    null
                                )
                            )
                        }
                    }
                    // Logged after both the share and the dialog branches, but not on the early
                    // returns above.
                    SLog.i(shareTag, "shareToQQ() -- end.")
                }
            }
        }
    }
}
