/*
 * Single-method callback that receives a PlayerApi instance.
 */
package app.gesture;

import app.player.core.PlayerApi;

public interface SdkListener {
        void onSdkAttached(PlayerApi sdk);
    }
