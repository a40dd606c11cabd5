/*
 * A PlayerSetup that points an AliPlayerImpl's native player at a URL. applyTo does nothing for
 * other PlayerApi types or before the player exists, which is why AliPlayerImpl stores the setup
 * and applies it again in startPlay.
 */
package app.player.aliyun;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;

import app.player.core.PlayerApi;
import app.player.source.PlayerSetup;

public class UrlPlayerSetup implements PlayerSetup {

    public String url;

    @Override
    public void applyTo(PlayerApi playerApi) {
        if (playerApi instanceof AliPlayerImpl) {
            AliPlayer player = ((AliPlayerImpl)playerApi).getPlayer();
            if (player != null) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url);
                player.setDataSource(urlSource);
            }
        }
    }

    /**
     * url is read only inside applyTo, so a later change needs another applySource.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
