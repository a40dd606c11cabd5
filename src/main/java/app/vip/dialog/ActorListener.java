/*
 * Callback through which an actor's details reach a view; ActorDialog implements it.
 */
package app.vip.dialog;

import com.brabezo.www.app.video.vip.play.Actor;

public interface ActorListener {
    void showActor(Actor actor);
}
