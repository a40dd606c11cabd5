/*
 * Empty marker interface with no members; implementing it adds no behaviour.
 */
package app.concern.follow.marker;

public interface FollowMarker {}
