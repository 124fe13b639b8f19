/*
 * Fulfils PermissionCallback but takes no action once permission is granted.
 */
package app.ui.callback

import com.ys.autoqsy.ui.fragment.HomePageFragment.PermissionCallback

class IgnoredGrantCallback : PermissionCallback {
    override fun onGranted() {
        //忽略授权后的回调
    }
}
