package app.vip.dialog;

/**
 * Receives a new width and height whenever the dimensions change.
 */
public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
