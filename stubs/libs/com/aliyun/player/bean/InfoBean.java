// Stand-in for the Aliyun player's InfoBean: a player event as its listeners receive it.
package com.aliyun.player.bean;

public class InfoBean {
}
