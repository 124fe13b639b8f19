/*
 * A Robolectric test of DouYinEntryActivity, given a Share.Response written into intent extras
 * with toBundle. A default response produces no toast. A response with error codes produces one
 * toast that joins errorCode, subErrorCode and errorMsg into a single string.
 */
package com.ys.autoqsy.ui.douyinapi

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.bytedance.sdk.open.aweme.share.Share

@RunWith(RobolectricTestRunner::class)
class DouYinEntryActivityTest {

    @Test
    fun failedShareResponse_toastsItsCodes_successfulOneNothing() {
        val ok = Bundle().also { Share.Response().toBundle(it) }
        Robolectric.buildActivity(DouYinEntryActivity::class.java, Intent().putExtras(ok)).setup()
        // A default Share.Response counts as success, so no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount())
        val extras = Bundle().also { Share.Response().apply { errorCode = -2; subErrorCode = 20013; errorMsg = "用户取消" }.toBundle(it) }
        Robolectric.buildActivity(DouYinEntryActivity::class.java, Intent().putExtras(extras)).setup()
        // The expected toast text is matched exactly, including its spacing and separators.
        assertEquals("分享失败,errorCode: -2subcode20013 Error Msg : 用户取消", ShadowToast.getTextOfLatestToast())
    }
}
