/*
 * Accepts a url and parameters and does nothing with them.
 */
package app.time;

public class Tracker {
    public static void log(String url, String params) {
    }
}
