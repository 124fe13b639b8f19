package app.media2

import com.blankj.utilcode.util.FileIOUtils
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class FileDownloadTask(
    private val url: String,
    private val listener: DownloadProgressListener?,
    private val path: String
) {

    /**
     * HTTP errors, a null body, a failed write and IOException each end in onFailure.
     */
    fun download() {
        val request = Request.Builder().url(url).build()
        val client = OkHttpClient.Builder().addInterceptor(ResponseInterceptor(listener)).build()

        try {
            // execute() blocks until the response arrives, so download() must run off the main
            // thread.
            val response = client.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                listener?.onFailure()
                return
            }

            response.body?.let { responseBody ->
                val inputStream = responseBody.byteStream()
                if (FileIOUtils.writeFileFromIS(path, inputStream)) {
                    listener?.onSuccess()
                } else {
                    // A file that can't be created leaves the body unread and open.
                    responseBody.close()
                    listener?.onFailure()
                }
            } ?: run {
                listener?.onFailure()
            }
        } catch (e: IOException) {
            listener?.onFailure()
        }
    }
}
