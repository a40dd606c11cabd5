/*
 * Callback receiving the Aliyun player's loaded track list, which may be null.
 */
package app.vip.dialog.player;

import androidx.annotation.Nullable;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;

public interface TrackListListener {
    void onTracksLoaded(@Nullable List<TrackInfo> trackInfoList);
}
