// Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean, not served here): the kinds of info the player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition,
    BufferedPosition,
    CacheSuccess,
    CacheError
}
