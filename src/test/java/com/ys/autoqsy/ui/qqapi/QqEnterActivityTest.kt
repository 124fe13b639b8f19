/*
 * Checks that QqEnterActivity, with a QQ package installed, starts QQ's login for a result. It
 * also checks that the token from QQ's answer lands in activity.tencent.qqAuth.
 */
package com.ys.autoqsy.ui.qqapi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QqEnterActivityTest {

    @Test
    fun qqLogin_resultFromQqTakenByTheActivitysListener() {
        // Installs a package named com.tencent.mobileqq in Robolectric's package manager, so the
        // app sees QQ as present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq"; versionName = "8.9.0" })
        val activity = Robolectric.buildActivity(QqEnterActivity::class.java).setup().get()
        // nextStartedActivityForResult removes the launch it returns. If the activity launched
        // nothing for a result, toQq is null and the next line fails.
        val toQq = shadowOf(activity).nextStartedActivityForResult
        assertEquals("get_user_info", toQq.intent.getStringExtra("scope"))

        // QQ answers the login
        shadowOf(activity).receiveResult(toQq.intent, Activity.RESULT_OK, Intent().putExtra("key_action", "action_login")
            .putExtra("key_response", """{"ret":0,"openid":"QQOPEN1","access_token":"QQTOKEN1","expires_in":"7776000"}"""))
        val token = activity.tencent.qqAuth.qqToken
        assertEquals("QQOPEN1", token.openId)
        assertEquals("QQTOKEN1", token.accessToken)
        assertTrue(token.isSessionValid) // session valid
    }
}
