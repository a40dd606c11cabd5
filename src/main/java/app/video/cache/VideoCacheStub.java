/*
 * Declares an empty public class with no fields or methods.
 */
package app.video.cache;

public class VideoCacheStub {
}
