/*
 * Acts as a function of URL and title that loads the URL into MineMenuDetailsDialog's WebView and
 * shows the title above it.
 */
package app.ui.dialog.listener

import com.ys.autoqsy.ui.dialog.MineMenuDetailsDialog

class WebLoadCallback(private val dialog: MineMenuDetailsDialog) : (String, String) -> Unit {

    /**
     * Arguments come URL first, then title; callers swapping them would load the title as a URL.
     */
    override fun invoke(webUrl: String, title: String) {
        dialog.binding.webView.loadUrl(webUrl)
        dialog.binding.titleText.text = title
    }

}
