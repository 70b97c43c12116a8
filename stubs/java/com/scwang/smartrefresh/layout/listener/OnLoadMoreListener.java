// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the load-more callback.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    /**
     * The list reached its end; call refreshLayout.finishLoadMore when the load is done.
     */
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
