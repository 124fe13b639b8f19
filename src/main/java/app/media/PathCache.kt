/*
 * Holds one mutable list of path strings that every caller shares for the process lifetime.
 */
package app.media

object PathCache {
    val pathList = mutableListOf<String>()
}
