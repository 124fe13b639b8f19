package app.net.api

import app.model2.QsyParamBean
import com.ys.autoqsy.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInterceptorTest {

    @Before
    fun startBackend() {
        TestBackend.server
    }

    @Test
    fun signedRequest_envelopeUnwrapped() = runBlocking {
        // The stand-in refuses a request whose sign is not the MD5 of version, source and timestamp.
        val banners = ApiServices.watermarkApi.getBanner()
        assertEquals(listOf("新手教程"), banners.map { it.bannerName })
        assertEquals(1, ApiServices.watermarkApi.isOpenAdvert())
    }

    @Test
    fun failedEnvelope_isAFailure() = runBlocking {
        val parsed = runCatching { ApiServices.watermarkApi.parseVideo(QsyParamBean("看看 https://unknown.example/x/")) }
        assertTrue(parsed.isFailure)
    }
}
