/*
 * Exposes one state LiveData holding the video album list for selection.
 */
package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model.VideoAlbum
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class VideoSelectViewModel : ViewModel() {
    val videoList = SingleStateLiveData<List<VideoAlbum>>()
}
