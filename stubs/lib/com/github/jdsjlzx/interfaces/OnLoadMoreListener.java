// Stand-in for LRecyclerView's com.github.jdsjlzx.interfaces.OnLoadMoreListener (not served here).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
