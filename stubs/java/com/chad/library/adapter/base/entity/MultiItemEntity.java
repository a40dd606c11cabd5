// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list row that says which of the adapter's item types it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
