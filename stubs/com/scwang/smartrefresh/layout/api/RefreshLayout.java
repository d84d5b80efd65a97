/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout as its listeners and creators see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);
}
