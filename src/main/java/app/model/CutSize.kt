package app.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 尺寸
 */
@Keep
data class CutSize(
    @SerializedName("cutSizeResId") val cutSizeResId: Int,
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
)
