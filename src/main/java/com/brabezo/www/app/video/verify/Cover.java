/*
 * Holds one cover picture URL and a selection flag. It is the item type of the cover grid in
 * AuditedActivity.
 */
package com.brabezo.www.app.video.verify;

import app.selector.Selectable;

public class Cover implements Selectable
{
    public String pic;

    public boolean isSelector;

    @Override
    public boolean isSelector()
    {
        return isSelector;
    }

    @Override
    public void setSelector(boolean isSelector)
    {
        this.isSelector = isSelector;
    }

    @Override
    public int getItemType()
    {
        // Every cover uses the same view type, 0.
        return 0;
    }

    public String getPic()
    {
        return pic;
    }

    public void setPic(String pic)
    {
        this.pic = pic;
    }
}
