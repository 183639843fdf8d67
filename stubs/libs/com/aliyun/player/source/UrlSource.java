// Stand-in for the Aliyun player's UrlSource: a video source named by URL.
package com.aliyun.player.source;

public class UrlSource {
}
