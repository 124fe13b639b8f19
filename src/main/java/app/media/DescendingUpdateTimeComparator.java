/*
 * Sorts VideoAlbum items newest first by update time; DESCENDING is the shared instance to pass to
 * sort calls.
 */
package app.media;

import app.model.VideoAlbum;

import java.util.Comparator;

public final class DescendingUpdateTimeComparator implements Comparator<VideoAlbum> {

    public static final DescendingUpdateTimeComparator DESCENDING = new DescendingUpdateTimeComparator();

    @Override
    public final int compare(VideoAlbum first, VideoAlbum second) {
        // Equal times give 0, so a stable sort keeps those albums in input order. Comparing rather
        // than subtracting gives a correct sign for any long values.
        long secondTime = second.getUpdateTime();
        long firstTime = first.getUpdateTime();
        // Orders by update time with later values first. For example, first at 200 and second at
        // 100 gives -1, so first sorts ahead.
        return secondTime < firstTime ? -1 : (secondTime == firstTime ? 0 : 1);
    }
}
