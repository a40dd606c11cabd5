/*
 * Formats a millisecond duration as hours:minutes:seconds, each part padded to at least two
 * digits.
 */
package app.time;

public class TimeFormatter {

    /**
     * 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with 5,000 left, so the
     * result is "01:02:05". Hours do not wrap at 24, so 100 hours prints "100", and leftover
     * milliseconds are dropped.
     */
    public String formatDuration(long milliseconds) {
        StringBuilder stringBuilder = new StringBuilder();
        long value = milliseconds / 3600000L;
        long leftMilliseconds = milliseconds - (3600000L * value);
        String text = String.valueOf(value);
        if (text.length() <= 1) {
            text = "0" + text;
        }
        stringBuilder.append(text).append(":");
        value = leftMilliseconds / 60000L;
        leftMilliseconds = leftMilliseconds - (60000L * value);
        text = String.valueOf(value);
        if (text.length() <= 1) {
            text = "0" + text;
        }
        stringBuilder.append(text).append(":");
        value = leftMilliseconds / 1000L;
        text = String.valueOf(value);
        if (text.length() <= 1) {
            text = "0" + text;
        }
        stringBuilder.append(text);
        return stringBuilder.toString();
    }
}
