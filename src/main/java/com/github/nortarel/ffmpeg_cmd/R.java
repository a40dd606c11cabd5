package com.github.nortarel.ffmpeg_cmd;

public final class R {
    public static final class string {

        public static final int app_name = 2131623973;

    }
}
