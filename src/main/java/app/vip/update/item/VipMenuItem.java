/*
 * Selectable menu entry carrying a name, count, position and label. Its selected flag is read and
 * written through the Selectable methods and starts false.
 */
package app.vip.update.item;

import app.selector.Selectable;

public class VipMenuItem implements Selectable {
    public String name;
    public int count;
    public int position;
    public String label;
    public boolean selector;
    public String getLabel() {
        return label;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public int getPosition() {
        return position;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public int getCount() {
        return count;
    }
    @Override
    public int getItemType() {
        // Fixed at 0 for every instance, whatever its fields hold.
        return 0;
    }
    @Override
    public boolean isSelector() {
        return selector;
    }
    @Override
    public void setSelector(boolean isSelector) {
        selector = isSelector;
    }
}
