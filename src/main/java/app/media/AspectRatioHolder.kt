/*
 * Lazily builds a shared, mutable list of crop ratio choices, each pairing an icon drawable with
 * width and height ratio values.
 */
package app.media

import app.model.CutSize
import com.ys.autoqsy.R

object AspectRatioHolder {
    val aspectRatios by lazy {
        mutableListOf(
            CutSize(R.drawable.ic_huabi_free, 0f, 0f),
            CutSize(R.drawable.ic_huabi_1_1, 1f, 1f),
            CutSize(R.drawable.ic_huabi_3_4, 3f, 4f),
            CutSize(R.drawable.ic_huabi_4_3, 4f, 3f),
            CutSize(R.drawable.ic_huabi_16_9, 16f, 9f)
        )
    }
}
