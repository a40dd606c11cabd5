/*
 * Lists the player states that the control views switch on to choose their visibility and icons.
 */
package media.player.control;

public enum PlayState {
    DEFAULT, PLAY_PAUSE, PLAY_ING, LOAD_ING, PLAY_COMPLETE, PLAY_ERROR
}
