/*
 * Holds suspend loaders called by the view models, plus a logging shortcut. Each loader does not
 * return its result; instead it writes it into a state holder on the view model that it is given.
 */
package com.ys.autoqsy.viewmodel

import android.util.Log
import app.task.QueryEditHistoryJob
import com.blankj.utilcode.util.ActivityUtils
import com.ys.autoqsy.repo.dao.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads video_edit_history (dropping rows whose file is gone) into viewModel.editHistoryState.
 */
suspend fun queryEditHistory(viewModel: VideoOperationViewModel) {
    QueryEditHistoryJob(viewModel).run()
}

/**
 * Reads every followed author on the IO dispatcher into viewModel.followedAuthors; any error
 * posts an error state.
 */
suspend fun queryVideoAuthor(viewModel: FollowViewModel) {
    withContext(Dispatchers.IO) {
        try {
            // The database instance is obtained with the top activity as its context.
            val dao = AppDataBase.getInstance(ActivityUtils.getTopActivity()).videoAuthorDao()
            viewModel.followedAuthors.postSuccess(dao.getAll())
        } catch (e: Exception) {
            // Observers receive an error state holding a new, empty Throwable, not the caught
            // exception.
            viewModel.followedAuthors.postError(Throwable())
        }
    }
}

fun String.logE() {
    // Every message is logged at error level under one fixed tag.
    Log.e("autoqsy", this)
}
