package app.selection;

/**
 * The interface On index selected listener.
 */
public interface OnIndexSelectedListener {
    /**
     * On index selected.
     *
     * @param index the index
     */
    void onIndexSelected(int index);
}
