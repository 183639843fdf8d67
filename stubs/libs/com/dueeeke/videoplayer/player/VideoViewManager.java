// Stand-in for dkplayer's VideoViewManager: a plain stand-in. It keeps the video view last added
// and pauses, releases or leaves full screen on it; nothing is ever rendered or in full screen.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView current;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(IjkVideoView view) {
        current = view;
    }

    public void releaseVideoPlayer() {
        if (current != null) {
            current.playing = false;
            current.fullScreen = false;
            current = null;
        }
    }

    /** "1" while the current video view is in full screen, else "0". */
    public String isFullScreen1() {
        return current != null && current.fullScreen ? "1" : "0";
    }

    public void stopFullScreen() {
        if (current != null) {
            current.fullScreen = false;
        }
    }

    public void pauseViedeoView() {
        if (current != null) {
            current.playing = false;
        }
    }
}
