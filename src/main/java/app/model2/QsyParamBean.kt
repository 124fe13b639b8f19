/*
 * Gson request body that wraps a single video URL under the key video_url.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class QsyParamBean(@SerializedName("video_url")val videoUrl:String)
