/*
 * Holds one goods category as Gson reads it, with the JSON key category_id mapped onto categoryId.
 * It adds a selection flag through Selectable so the top-level list can mark one row, and
 * Serializable lets a whole Category travel in an Intent extra to the goods list screen.
 */
package com.brabezo.www.app.mall.category;

import com.google.gson.annotations.SerializedName;

import app.selector.Selectable;

import java.io.Serializable;

public class Category implements Selectable, Serializable {

    @SerializedName("category_id")
    public int categoryId;
    public String name;
    public String pic;
    public int pid;
    public int sorting;

    public int getCategoryId() {
        return categoryId;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getPid() {
        return pid;
    }

    public int getSorting() {
        return sorting;
    }

    @Override
    public boolean isSelector() {
        return isSelector;
    }

    @Override
    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    /**
     * Selection state that CategoryListAdapter reads to mark the row; it starts false until
     * setSelector changes it.
     */
    public boolean isSelector;
}
