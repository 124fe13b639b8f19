/*
 * Shared one-shot events for VIP changes, login changes and toast messages.
 */
package app.user.model

import com.ys.autoqsy.base.livedata.SingleLiveEvent

object LiveEvents {

    var vipEvent = SingleLiveEvent<Boolean>()

    var loginEvent = SingleLiveEvent<Boolean>()

    val toastEvent = SingleLiveEvent<String>()

}
