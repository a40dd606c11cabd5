package app.selector;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The interface Selectable.
 */
public interface Selectable extends MultiItemEntity {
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
