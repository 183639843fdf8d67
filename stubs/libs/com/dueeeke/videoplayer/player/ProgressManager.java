// Stand-in for dkplayer's ProgressManager: the type of the play-position store a video view is
// given. The stand-in player never plays, so it never saves or reads a position.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
}
