// Stand-in for the Aliyun player's TrackInfo: a media track as its listeners receive it.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
