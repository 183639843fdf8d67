// Stand-in for dkplayer's IjkPlayer: a plain stand-in. It wraps a stand-in IjkMediaPlayer and lets
// a subclass set that player's options in setOptions(); it plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer {
    protected IjkMediaPlayer mMediaPlayer = new IjkMediaPlayer();

    public IjkPlayer(Context context) {
    }

    public void setOptions() {
    }
}
