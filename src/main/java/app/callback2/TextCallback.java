/*
 * Callback interface that hands one string value to whoever implements it.
 */
package app.callback2;

public interface TextCallback {
    void onText(String value);
}
