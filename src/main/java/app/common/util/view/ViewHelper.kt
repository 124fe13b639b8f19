/*
 * Holds small view utilities; Inflater turns a layout resource into a View sized for its future
 * parent and leaves the attach to the caller.
 */
package app.common.util.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object ViewHelper {

    object Inflater {
        /**
         * Inflates layout with parent's layout params, without attaching it to parent.
         */
        fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View {
            return LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    }
}
