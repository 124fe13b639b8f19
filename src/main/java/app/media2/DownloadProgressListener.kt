/*
 * Callbacks for byte-level download progress and the final success or failure.
 */
package app.media2

interface DownloadProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
    fun onSuccess()
    fun onFailure()
}
