// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (no registry serves the library). Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called once the content, scrolled to its end, was pulled up past the footer and let go. */
    void onLoadMore(RefreshLayout refreshLayout);
}
