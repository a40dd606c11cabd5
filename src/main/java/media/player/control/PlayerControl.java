/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package media.player.control;

public interface PlayerControl {
}
