/*
 * Callback notified with an integer index value when an index changes.
 */
package app.push;

public interface IndexCallback {

    void onIndexChanged(int indexChanged);

}
