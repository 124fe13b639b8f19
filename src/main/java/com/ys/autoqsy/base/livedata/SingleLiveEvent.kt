/*
 * LiveData that marks each new value pending and wraps every observer passed to observe in
 * LiveEventObserver, together with this event.
 */
package com.ys.autoqsy.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event.LiveEventObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData whose each value is delivered at most once (see LiveEventObserver).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, LiveEventObserver(this, observer as Observer<Any?>) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        // The flag is set before dispatch because super.setValue notifies active observers
        // synchronously; values from postValue also end up here on the main thread.
        pending.set(true)
        super.setValue(value)
    }
}
