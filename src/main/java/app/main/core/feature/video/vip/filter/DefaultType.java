package app.main.core.feature.video.vip.filter;

import app.selector.Selectable;

/**
 * One default sort option of the filter screen. isHot and isRecommend are the list filters it
 * sends ("2" narrows to hot or recommended videos); null sends none.
 */
public class DefaultType implements Selectable {
    public String name;
    public String isHot;
    public String isRecommend;
    public boolean isSelector;

    public DefaultType(String name, String isHot, String isRecommend) {
        this.name = name;
        this.isHot = isHot;
        this.isRecommend = isRecommend;
    }

    public String getName() {
        return name;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    @Override
    public int getItemType() {
        return 0;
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
