package com.valnedor.nutrition.util;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * 交给播放器的播放进度记录。播放器不向它存取进度，所以没有要实现的方法。
 */
public class ProgressManagerImpl extends ProgressManager {
}
