// Stand-in for mcxtzhang's NestFullListView com.mcxtzhang.nestlistview.NestFullListViewAdapter (not served here): item layout and data for a NestFullListView.
package com.mcxtzhang.nestlistview;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullListViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        mDatas = datas;
    }

    public int getItemLayoutId() {
        return mItemLayoutId;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    void onBind(int pos, NestFullViewHolder holder) {
        onBind(pos, mDatas.get(pos), holder);
    }

    public abstract void onBind(int pos, T t, NestFullViewHolder holder);
}
