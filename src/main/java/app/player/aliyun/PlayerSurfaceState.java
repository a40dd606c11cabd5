package app.player.aliyun;

import android.view.Surface;

import app.player.source.PlayerSetup;

/**
 * Holds the surface and source given before the player exists, so startPlay can apply them to a
 * newly created player.
 */
public class PlayerSurfaceState {

    public PlayerSetup dataSourceSetup;
    public Surface surface;

    public PlayerSetup getDataSourceSetup() {
        return dataSourceSetup;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setDataSourceSetup(PlayerSetup dataSourceSetup) {
        this.dataSourceSetup = dataSourceSetup;
    }

    public Surface getSurface() {
        return surface;
    }
}
