/*
 * Selectable item whose selection flag starts false and is read and written through isSelector and
 * setSelector. getItemType returns 0 for every instance.
 */
package app.mall.selector;

import app.selector.Selectable;

public class SelectableItem implements Selectable {

    public boolean selected;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isSelector() {
        return selected;
    }

    @Override
    public void setSelector(boolean selected) {
        this.selected = selected;
    }
}
