// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (no registry serves
// the library): the members the app calls on the layout handed to its listeners. Written from the app's callers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh: the header closes. */
    void finishRefresh();

    /** Ends the load-more and keeps "no more data": later pulls at the bottom no longer call the listener. */
    void finishLoadMoreWithNoMoreData();
}
