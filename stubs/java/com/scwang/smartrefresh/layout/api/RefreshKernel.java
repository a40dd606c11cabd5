// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What a header may ask of the layout that holds it.
 */
public interface RefreshKernel {

    /**
     * Whether the content moves down with the pull (true, the default) or stays put while the
     * header draws over it (false).
     */
    RefreshKernel requestDefaultHeaderTranslationContent(boolean translation);
}
