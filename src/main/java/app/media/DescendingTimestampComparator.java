/*
 * Orders AudioAlbum values newest first by comparing getLastModified with the arguments swapped;
 * DESCENDING is one shared instance with no state.
 */
package app.media;

import app.model.AudioAlbum;

import java.util.Comparator;

public final class DescendingTimestampComparator implements Comparator<AudioAlbum> {

    public static final DescendingTimestampComparator DESCENDING = new DescendingTimestampComparator();

    @Override
    public final int compare(AudioAlbum first, AudioAlbum second) {
        // With a first value of 100 and a second of 200, this returns a positive number, so the
        // album with 200 sorts ahead.
        return Long.compare(second.getLastModified(), first.getLastModified());
    }
}
