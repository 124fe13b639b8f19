/*
 * Counts the bytes passing through the wrapped source and reports the running total to the body's
 * listener after every read.
 */
package app.media2

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    private val body: ProgressResponseBody,
    source: Source
) : ForwardingSource(source) {
    private var bytesRead = 0L
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        // End of stream returns -1, which adds nothing to the total. That read reports done as
        // true, and contentLength may be -1 when unknown.
        bytesRead += if (read != -1L) read else 0L
        body.listener?.onProgress(
            bytesRead, body.responseBody.contentLength(), read == -1L
        )
        return read
    }
}
