/*
 * Source description that configures a PlayerApi when applyTo is called.
 */
package app.player.source;

import app.player.core.PlayerApi;

public interface PlayerSetup {
    void applyTo(PlayerApi playerApi);
}
