// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header sits in the layout. MatchLayout: the header spans the top of the layout over the
 * content and draws the pull itself.
 */
public enum SpinnerStyle {
    MatchLayout
}
