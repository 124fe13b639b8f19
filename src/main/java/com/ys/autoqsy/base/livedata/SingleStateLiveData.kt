/*
 * Wraps a job's progress in StateData, so one observer sees loading, success or error in turn.
 */
package com.ys.autoqsy.base.livedata

import app.event.StateData

/**
 * A SingleLiveEvent carrying the LOADING / ERROR / SUCCESS state of a job.
 */
class SingleStateLiveData<T> : SingleLiveEvent<StateData<T>>() {

    /**
     * set* assign value directly, so they must run on the main thread.
     */
    fun setLoading() {
        value = StateData(StateData.State.LOADING)
    }

    fun setSuccess(data: T) {
        value = StateData(StateData.State.SUCCESS, data)
    }

    fun setError(error: Throwable) {
        value = StateData(StateData.State.ERROR, error = error)
    }

    /**
     * post* work from any thread; when several posts arrive before the main thread runs, only the
     * last is delivered.
     */
    fun postLoading() = postValue(StateData(StateData.State.LOADING))

    fun postSuccess(data: T) = postValue(StateData(StateData.State.SUCCESS, data))

    fun postError(error: Throwable) = postValue(StateData(StateData.State.ERROR, error = error))

    /** Drops an undelivered state, so the next observer starts from the next job's states. */
    fun reset() = pending.set(false)
}
