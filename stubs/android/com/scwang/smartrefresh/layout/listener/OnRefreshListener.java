// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (no registry serves the library). Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called once the content was pulled down past the header and let go. */
    void onRefresh(RefreshLayout refreshLayout);
}
