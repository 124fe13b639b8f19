/*
 * Wraps an Observer so that it receives a SingleLiveEvent value only while that event's pending
 * flag is set, and clears the flag as it delivers.
 */
package app.event;

import androidx.lifecycle.Observer;

import com.ys.autoqsy.base.livedata.SingleLiveEvent;

public final class LiveEventObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public LiveEventObserver(
            SingleLiveEvent liveEvent,
            Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // deliver the value only once per pending event
        if (this.liveEvent.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
