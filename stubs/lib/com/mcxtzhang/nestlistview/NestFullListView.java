// Stand-in for mcxtzhang's NestFullListView com.mcxtzhang.nestlistview.NestFullListView (not served here): a LinearLayout showing every datum of its adapter, for lists nested in scroll views.
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NestFullListView extends LinearLayout {
    private final List<NestFullViewHolder> mViewHolders = new ArrayList<NestFullViewHolder>();

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Binds one item per datum, reusing the item views made before; surplus items are removed. */
    public void setAdapter(NestFullListViewAdapter adapter) {
        List datas = adapter.getDatas();
        int count = datas == null ? 0 : datas.size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            NestFullViewHolder holder;
            if (i < mViewHolders.size()) {
                holder = mViewHolders.get(i);
            } else {
                holder = new NestFullViewHolder(inflater.inflate(adapter.getItemLayoutId(), this, false));
                mViewHolders.add(holder);
            }
            adapter.onBind(i, holder);
            if (holder.getConvertView().getParent() == null) {
                addView(holder.getConvertView());
            }
        }
        while (mViewHolders.size() > count) {
            removeView(mViewHolders.remove(mViewHolders.size() - 1).getConvertView());
        }
    }
}
