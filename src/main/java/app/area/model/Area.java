/*
 * Plain data holder for one area entry, filled by Gson from the JSON keys area_id, pid, name and
 * level, plus a selected flag that callers toggle.
 */
package app.area.model;

import com.google.gson.annotations.SerializedName;

public class Area {

    @SerializedName("area_id")
    public int    areaId;

    @SerializedName("pid")
    public String parentId;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public String level;

    /**
     * This field has no annotation, so Gson uses the field name itself as its key.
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
