// Stand-in for the Aliyun player's CacheConfig (com.aliyun.player.nativeclass, not served here): cache settings the player keeps; the stand-in caches nothing.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public int mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
