/*
 * Exposes state for followed authors, holds a cancellable Job reference and removes an author from
 * the local database on the IO dispatcher.
 */
package com.ys.autoqsy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.VideoAuthor
import com.blankj.utilcode.util.ActivityUtils
import com.ys.autoqsy.base.livedata.SingleStateLiveData
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FollowViewModel : ViewModel() {

    val followedAuthors = SingleStateLiveData<List<VideoAuthor>>()

    // The follow request of VideoFollowAuthorActivity (AuthorInfoJob); its loading dialog cancels it.
    var job: Job? = null

    fun unFollowVideoAuthor(videoAuthor: VideoAuthor) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The top activity serves as the database context. Any exception from lookup
                    // or deletion is swallowed, and nothing is posted to followedAuthors, so
                    // observers must reload on their own.
                    val dao = AppDataBase.getInstance(ActivityUtils.getTopActivity()).videoAuthorDao()
                    dao.delete(videoAuthor)
                } catch (e: Exception) {
                    // deletion failures are ignored
                }
            }
        }
    }
}
