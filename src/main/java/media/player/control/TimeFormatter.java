/*
 * Formats a millisecond duration as mm:ss, prefixed with hh: when there is at least one hour.
 * Fractions of a second are dropped and every part below ten gets a leading zero. For example,
 * 3725000 ms becomes 3725 seconds, which is 1 hour, 2 minutes and 5 seconds, and prints as
 * 01:02:05. 59999 ms prints as 00:59.
 */
package media.player.control;

public class TimeFormatter {
    public static String formatTime(long ms) {
        int seconds = (int) (ms / 1000);
        int s = seconds % 60;
        int m = (seconds / 60) % 60;
        int h = seconds / 3600;
        StringBuilder sb = new StringBuilder("");
        // A zero hour count writes nothing, so durations under an hour have only two parts. Hours
        // of 10 or more print unpadded at any length.
        if (h > 9) {
            sb.append(h).append(":");
        } else if (h > 0) {
            sb.append("0").append(h).append(":");
        }
        if (m > 9) {
            sb.append(m);
        } else if (m > 0) {
            sb.append("0").append(m);
        } else {
            sb.append("00");
        }
        sb.append(":");
        if (s > 9) {
            sb.append(s);
        } else if (s > 0) {
            sb.append("0").append(s);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }
}
