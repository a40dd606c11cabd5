/*
 * Formats counts, switching to units of ten thousand with a 万 suffix once the count reaches 10000.
 */
package app.video;

public class CountFormatter {

    public static String formatFloatCount(float count) {
        float tempCount = count / 10000f;
        if (tempCount >= 1) {
            return String.format("%.2f", tempCount) + "万";
        }
        return String.format("%.2f", count);
    }

    /**
     * Integer division truncates, so 25999 gives 2万 while 9999 stays 9999.
     */
    public static String formatIntCount(int count) {
        int tempCount = count / 10000;
        if (tempCount > 0) {
            return "" + tempCount + "万";
        }
        return String.valueOf(count);
    }
}
