package app.shared.core.media

import app.media2.DownloadProgressListener
import app.media2.FileDownloadTask

/**
 * Blocking download of url to path, reporting to listener; run it off the main thread.
 */
fun downloadFile(url: String, listener: DownloadProgressListener?, path: String) =
    FileDownloadTask(url, listener, path).download()
