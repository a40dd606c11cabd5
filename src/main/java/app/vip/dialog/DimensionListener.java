package app.vip.dialog;

/**
 * Receives the episode picked in a series: its index and its video id.
 */
public interface DimensionListener {
    void onSeriesSelected(int sourceIndex, int vId);
}
