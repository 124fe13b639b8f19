package app.media;

import app.model.VideoAlbum;

import java.util.Comparator;

public final class AscendingTimestampComparator implements Comparator<VideoAlbum> {

    public static final AscendingTimestampComparator ASCENDING = new AscendingTimestampComparator();

    @Override
    public final int compare(VideoAlbum first, VideoAlbum second) {
        VideoAlbumStore instance = VideoAlbumStore.INSTANCE;
        long secondTime = second.getUpdateTime();
        long t = first.getUpdateTime();
        // Orders by update time with later values first. For example, first at 200 and second at
        // 100 gives -1, so first sorts ahead.
        return secondTime < t ? -1 : (secondTime == t ? 0 : 1);
    }
}
