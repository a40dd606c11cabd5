/*
 * Data holder for one list entry: a Uri, a name, a width and height, and a position. It also
 * carries an item type, which the multi-item adapter library reads through getItemType to pick a
 * layout.
 */
package list;

import android.net.Uri;

public class ListItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    //item的类型
    public int itemType;

    public Uri uri;
    public String name;
    public int width, height;
    public int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getName() {
        return name;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }


    // 实现接口的方法
    @Override
    public int getItemType() {
        // Returns the value stored by setItemType; this is 0 until that setter is called.
        return itemType;
    }


}
