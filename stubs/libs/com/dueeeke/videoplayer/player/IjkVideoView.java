// Stand-in for dkplayer's IjkVideoView: a plain stand-in (a renderer). A view that holds the
// source, the controller, the player and its settings, and a play state; it renders nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.StandardVideoController;

public class IjkVideoView extends FrameLayout {
    private String url;
    private int videoId;
    private StandardVideoController controller;
    private boolean autoRotate;
    private ProgressManager progressManager;
    private IjkPlayer player;
    boolean playing;
    boolean fullScreen;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoController(StandardVideoController controller) {
        this.controller = controller;
    }

    public void addToVideoViewManager() {
        VideoViewManager.instance().setCurrentVideoPlayer(this);
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setProgressManager(ProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    /** Takes the player and applies its options, as a player does when it is set up. */
    public void setCustomMediaPlayer(IjkPlayer player) {
        this.player = player;
        player.setOptions();
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    /** Lets go of the player and the source; the view plays nothing after this. */
    public void release() {
        playing = false;
        player = null;
        url = null;
    }
}
