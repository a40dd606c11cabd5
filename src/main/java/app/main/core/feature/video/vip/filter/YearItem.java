package app.main.core.feature.video.vip.filter;

import app.selector.Selectable;

/**
 * One year option of the filter screen. Type 0 is a fixed year (year 0 stands for all years);
 * type 1 is the entry that asks for a year to be typed.
 */
public class YearItem implements Selectable {
    public int itemType;
    public String name;
    public int year;
    public boolean isSelector;

    public YearItem(int itemType, String name, int year) {
        this.itemType = itemType;
        this.name = name;
        this.year = year;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public boolean isSelector() {
        return isSelector;
    }

    @Override
    public void setSelector(boolean selector) {
        isSelector = selector;
    }
}
