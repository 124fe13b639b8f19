package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import app.model.AudioAlbum
import com.ys.autoqsy.base.livedata.SingleStateLiveData

class AudioSelectViewModel : ViewModel() {

    val audioLiveData = SingleStateLiveData<List<AudioAlbum>>()

    /**
     * Starts empty. Nothing in this class keeps it in step with audioLiveData.
     */
    var audioList = emptyList<AudioAlbum>()
}
