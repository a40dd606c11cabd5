package app.area.model;

import c.k.a.v.c_2;

public class Area {

    @c_2("area_id")
    public int    areaId;

    /**
     * parentId is a String while areaId is an int, so comparing them needs a conversion.
     */
    @c_2("pid")
    public String parentId;

    @c_2("name")
    public String name;

    @c_2("level")
    public String level;

    /**
     * selected has no key annotation and holds only local selection state.
     */
    public boolean selected;

    public int getAreaId() {
        return areaId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }
}
