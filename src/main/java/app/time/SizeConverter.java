/*
 * Converts bytes to mebibytes as a float, e.g. 1572864 gives 1.5.
 */
package app.time;

public class SizeConverter {
    //单位m
    public float bytesToMb(long bytes) {
        return bytes / 1024f / 1024f;
    }
}
