/*
 * Loads the device's video albums on the IO dispatcher and posts them to the view model's video
 * list. If loading throws, it posts an error.
 */
package app.task

import app.media.VideoAlbumLoader
import com.ys.autoqsy.viewmodel.VideoSelectViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QueryVideoListJob(
    private val viewModel: VideoSelectViewModel
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                val list = VideoAlbumLoader.loadVideoAlbums()
                viewModel.videoList.postSuccess(list)
            } catch (e: Exception) {
                viewModel.videoList.postError(Throwable())
            }
        }
    }
}
