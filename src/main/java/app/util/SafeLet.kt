/*
 * Shared lazily built OkHttpClient, plus a helper that runs a block only when both arguments are
 * non-null.
 */
package app.util

import okhttp3.OkHttpClient

object SafeLet {

    val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().build()
    }

    inline fun <A : Any, B : Any, R : Any> ifBothNotNull(a: A?, b: B?, code: (A, B) -> R) {
        if (a != null && b != null) code(a, b)
    }
}
