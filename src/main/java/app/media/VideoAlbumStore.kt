/*
 * Holds the shared video list that VideoAlbumLoader clears and refills on each load, so readers
 * can see it empty or partly filled during a load.
 */
package app.media

import app.model.VideoAlbum

object VideoAlbumStore {
    val videos: MutableList<VideoAlbum> = mutableListOf()
}
