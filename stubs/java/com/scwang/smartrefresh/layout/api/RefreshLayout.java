// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

/**
 * The refresh layout as its listeners, headers and header creators see it.
 */
public interface RefreshLayout {

    /**
     * Sets the theme colours (colour resources) handed to the header.
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
