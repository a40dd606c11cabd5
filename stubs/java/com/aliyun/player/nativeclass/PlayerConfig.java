// Stand-in for the Aliyun player's PlayerConfig (com.aliyun.player.nativeclass, not served here): buffer settings in ms the player keeps; nothing is buffered.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
