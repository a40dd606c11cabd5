package app.selector;

import c.g.a.c.a.b.b_2;

/**
 * The interface Selectable.
 */
public interface Selectable extends b_2 {
    /**
     * Is selector boolean.
     *
     * @return the boolean
     */
    boolean isSelector();

    /**
     * Sets selector.
     *
     * @param isSelector the is selector
     */
    void setSelector(boolean isSelector);
}
