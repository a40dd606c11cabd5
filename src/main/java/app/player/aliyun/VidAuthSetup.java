/*
 * A PlayerSetup that hands an AliPlayerImpl's native player a VOD id and play auth. Like the URL
 * setup, applyTo does nothing for other PlayerApi types or before the player exists.
 */
package app.player.aliyun;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.VidAuth;

import app.player.core.PlayerApi;
import app.player.source.PlayerSetup;

public class VidAuthSetup implements PlayerSetup {

    public String vid;
    public String playAuth;

    /**
     * Both fields are read only here, so they must be set before applySource or startPlay applies
     * this setup.
     */
    @Override
    public void applyTo(PlayerApi playerApi) {
        if (playerApi instanceof  AliPlayerImpl) {
            AliPlayer player = ((AliPlayerImpl)playerApi).getPlayer();
            if (player != null) {
                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(vid);
                vidAuth.setPlayAuth(playAuth);
                player.setDataSource(vidAuth);
            }
        }
    }


    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
