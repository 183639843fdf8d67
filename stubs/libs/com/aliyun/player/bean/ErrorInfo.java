// Stand-in for the Aliyun player's ErrorInfo: a player error as its listeners receive it.
package com.aliyun.player.bean;

public class ErrorInfo {
}
