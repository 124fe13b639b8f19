/*
 * Opens VideoFollowAuthorActivity when a HomePageFragment permission request reports success,
 * building the intent from the fragment's context.
 */
package app.ui.callback

import android.content.Intent
import com.ys.autoqsy.ui.activity.VideoFollowAuthorActivity
import com.ys.autoqsy.ui.fragment.HomePageFragment
import com.ys.autoqsy.ui.fragment.HomePageFragment.PermissionCallback

class FollowAuthorPermissionCallback(private val fragment: HomePageFragment) : PermissionCallback {
    override fun onGranted() {
        // requireContext throws if the fragment is no longer attached, so this callback must only
        // fire while the fragment is added.
        fragment.startActivity(Intent(fragment.requireContext(), VideoFollowAuthorActivity::class.java))
    }
}
