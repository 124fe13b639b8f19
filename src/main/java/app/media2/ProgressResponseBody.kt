/*
 * Wraps a response body so every read passes through ProgressSource, which reports progress to the
 * listener. Length and type are taken from the wrapped body.
 */
package app.media2

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val responseBody: ResponseBody,
    val listener: DownloadProgressListener?,
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        // The counting source is built once and cached, so repeated calls share one buffer and one
        // running byte count.
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(this, responseBody.source()).buffer()
        }
        return bufferedSource as BufferedSource
    }
}
