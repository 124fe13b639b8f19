/*
 * Gson request body that names an author by uid and platform, plus a paging cursor.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class AuthorVideoParam(
    @SerializedName("uid")val uid: String,
    @SerializedName("platform")val platform: String,
    @SerializedName("cursor")val cursor: String

)
