/*
 * Paged list result whose items are collected video entries.
 */
package com.brabezo.www.app.collection.video;

import com.cc.jzlibrary.BaseListResult;

public class CollectionVideoListResult extends BaseListResult<CollectionVideo> {
}
