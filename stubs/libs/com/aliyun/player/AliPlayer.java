// Stand-in for the Aliyun player's AliPlayer: a plain stand-in (a renderer). It holds the source,
// the display, its state and the listeners, and renders nothing: prepare() reports onPrepared,
// and start/stop/release only change the state.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.source.VidAuth;

public class AliPlayer {
    enum State { IDLE, PREPARED, STARTED, STOPPED, RELEASED }

    /**
     * This state changes only inside this class and no listener hears of it, unlike the Aliyun
     * player, which reports state changes to onStateChangedListener.
     */
    State state = State.IDLE;
    private VidAuth vidAuth;
    private SurfaceHolder display;
    IPlayer.OnCompletionListener onCompletionListener;
    IPlayer.OnErrorListener onErrorListener;
    IPlayer.OnPreparedListener onPreparedListener;
    IPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    IPlayer.OnRenderingStartListener onRenderingStartListener;
    IPlayer.OnLoadingStatusListener onLoadingStatusListener;
    IPlayer.OnSeekCompleteListener onSeekCompleteListener;
    IPlayer.OnSubtitleDisplayListener onSubtitleDisplayListener;
    IPlayer.OnTrackChangedListener onTrackChangedListener;
    IPlayer.OnStateChangedListener onStateChangedListener;
    IPlayer.OnSnapShotListener onSnapShotListener;

    AliPlayer() {
    }

    public void setDataSource(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    public void prepare() {
        state = State.PREPARED;
        if (onPreparedListener != null) {
            // This call comes at once inside prepare(), while the Aliyun player prepares
            // asynchronously and reports onPrepared later, or reports onError on failure.
            onPreparedListener.onPrepared();
        }
    }

    public void start() {
        state = State.STARTED;
    }

    public void stop() {
        state = State.STOPPED;
    }

    public void release() {
        state = State.RELEASED;
    }

    public void redraw() {
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener l) {
        onSubtitleDisplayListener = l;
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) {
        onTrackChangedListener = l;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener l) {
        onSnapShotListener = l;
    }
}
