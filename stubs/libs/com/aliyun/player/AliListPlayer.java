// Stand-in for the Aliyun player's AliListPlayer: a plain stand-in (a renderer) for a queue of
// videos. It holds the queued URLs, the current one, the settings and the listeners, and renders
// nothing.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.List;

public class AliListPlayer extends AliPlayer {
    private final List<String> urls = new ArrayList<>();
    private final List<String> uids = new ArrayList<>();
    private int current = -1;
    private PlayerConfig config = new PlayerConfig();
    private IPlayer.ScaleMode scaleMode;
    private UrlSource urlSource;
    private Surface surface;
    private boolean hardwareDecoder;
    private boolean loop;
    private boolean autoPlay;
    private boolean mute;
    private int preloadCount;
    IPlayer.OnInfoListener onInfoListener;

    AliListPlayer() {
    }

    public void enableHardwareDecoder(boolean enable) {
        hardwareDecoder = enable;
    }

    public void setScaleMode(IPlayer.ScaleMode mode) {
        scaleMode = mode;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    public void addUrl(String url, String uid) {
        urls.add(url);
        uids.add(uid);
    }

    public void setDataSource(UrlSource source) {
        urlSource = source;
    }

    public void moveTo(String uid) {
        int i = uids.indexOf(uid);
        if (i >= 0) {
            play(i);
        }
    }

    public void moveToNext() {
        if (current + 1 < urls.size()) {
            play(current + 1);
        }
    }

    public void moveToPrev() {
        if (current > 0) {
            play(current - 1);
        }
    }

    /**
     * moveTo, moveToNext and moveToPrev only move the index and set state from autoPlay. In this
     * stub the chosen video is never loaded or prepared, unlike the Aliyun SDK, where moving
     * starts that video.
     */
    private void play(int index) {
        current = index;
        state = autoPlay ? State.STARTED : State.PREPARED;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        onInfoListener = l;
    }
}
