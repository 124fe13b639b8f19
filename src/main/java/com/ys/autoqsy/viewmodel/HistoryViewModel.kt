/*
 * Runs video-history queries and deletions against the local database on the IO dispatcher and
 * reports through LiveData. queryVideoHistory posts the full list or an error state to
 * videoHistory. deleteVideoParseHistory deletes without posting anything, so a caller must query
 * again to see the change. Several event properties are aliases of one object, so posting under
 * any name reaches observers of every other name.
 */
package com.ys.autoqsy.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.VideoHistory
import com.ys.autoqsy.base.livedata.SingleLiveEvent
import com.ys.autoqsy.base.livedata.SingleStateLiveData
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel : ViewModel() {

    val deleteSuccess = SingleLiveEvent<Boolean>()
    val clearSuccess = SingleLiveEvent<Boolean>()
    val loadingState = SingleLiveEvent<Boolean>()
    val errorState = SingleLiveEvent<Boolean>()
    val refreshState = SingleLiveEvent<Boolean>()
    // A page leaving its edit mode posts here; HistoryFragment shows its edit button again on loadingState.
    val emptyState get() = loadingState
    val videoHistory = SingleStateLiveData<List<VideoHistory>>()
    val historyLoaded = SingleStateLiveData<Boolean>()

    // HistoryFragment's edit buttons post under these names; the pages observe the same events
    // (VideoRemoveWatermarkFragment: deleteSuccess, clearSuccess; VideoEditHistoryFragment:
    // refreshState, errorState).
    @JvmField val firstTabEditEvent = deleteSuccess
    @JvmField val firstTabActionEvent = clearSuccess
    @JvmField val thirdTabEditEvent = refreshState
    @JvmField val thirdTabActionEvent = errorState

    fun deleteVideoParseHistory(context: Context, listVideoHistory: List<VideoHistory>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                "deleteVideoParseHistory: ${listVideoHistory}".logE()
                try {
                    val dao =
                        AppDataBase
                            .getInstance(context)
                            .videoHistoryDao()
                    // Exceptions are swallowed here, so a failed delete gives observers no signal.
                    dao.delete(listVideoHistory)
                } catch (e: Exception) {
                    // deletion failures are ignored
                }
            }
        }
    }

    fun queryVideoHistory(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val dao = AppDataBase.getInstance(context).videoHistoryDao()
                    val all = dao.all
                    "queryVideoParseHistory: $all".logE()
                    videoHistory.postSuccess(all.toList())
                } catch (e: Exception) {
                    // A new empty Throwable is posted, so the caught exception is not passed on.
                    videoHistory.postError(Throwable())
                }
            }
        }
    }

}
