/*
 * Empty marker event posted on EventBus when a video_notify push arrives.
 */
package app.push;

public class VideoNotifyEvent {
}
