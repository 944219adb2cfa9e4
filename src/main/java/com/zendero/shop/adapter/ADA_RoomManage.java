/*
 * Lists rooms through a RecyclerView CommonAdapter, showing each room name, a head view on the
 * first row only and, in delete mode, a delete icon. In delete mode, tapping a row opens a confirm
 * dialog whose confirm button reports that row to the context, which must implement
 * OnRoomDeleteListener; outside delete mode a tap does nothing. It also implements the sticky
 * header interface and gives every row the same header id.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.widgets.sticky.StickyHeaderAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.RoomEntity;
import com.zendero.shop.dialog.DoubleConfirmDialog;

/**
 * 包厢管理
 */

public class ADA_RoomManage extends CommonAdapter<RoomEntity> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    private Context context;

    private OnRoomDeleteListener listener;

    /**
     * Read in convert, which is why setDeleteMode refreshes the whole list: every visible row must
     * redraw its icon and click handler.
     */
    private boolean deleteMode; // 包厢是否开启删除模式

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    public ADA_RoomManage(Context context) {
        super(context);
        this.context = context;
        // The cast makes it a precondition that the context implements OnRoomDeleteListener; any
        // other context throws ClassCastException here.
        this.listener = (OnRoomDeleteListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_compartment_manage;
    }

    @Override
    protected void convert(final ViewHolder holder, final RoomEntity item, final int position) {
        if (item != null) {
            holder.setText(R.id.tv_compartment_name, StringUtils.nullToEmpty(item.getRoom_name()));
        }

        // The position is checked on each bind, so a reused row that moves away from position 0
        // has its head view hidden again.
        if (position == 0) {
            holder.setVisible(R.id.vi_room_head, true);
        } else {
            holder.setVisible(R.id.vi_room_head, false);
        }

        if (deleteMode) {
            holder.setVisible(R.id.iv_del_compartment, true);
            // A handler is set in both modes, so a reused row that leaves delete mode loses the
            // one that opened the dialog.
            holder.setOnClickListener(R.id.ll_compartment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteConfirm(holder, v);
                }
            });
        } else {
            holder.setVisible(R.id.iv_del_compartment, false);
            holder.setOnClickListener(R.id.ll_compartment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * 删除包厢确认对话框
     */
    public void showDeleteConfirm(final ViewHolder holder, final View view) {
        DoubleConfirmDialog.DoubleConfirmBuilder builder = new DoubleConfirmDialog.DoubleConfirmBuilder(context);
        builder.setTitle(context.getString(R.string.confirm_del_compartment));
        builder.setConfirm(context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is read when confirm is pressed, not when the row was bound, so it
                // is the row's place at that moment. The size argument is the last index, for
                // example 4 for five rooms.
                int position = holder.getLayoutPosition();
                listener.onRoomDelete(view, position, dataList.size() - 1, dataList.get(position));
                dialog.dismiss();
            }
        });
        builder.setCancel(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getItemCount() {
        // Counts the rooms straight from dataList.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getHeaderId(int position) {
        // Every position returns 0, so all rows share one header id.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public interface OnRoomDeleteListener {
        void onRoomDelete(View view, int position, int size, RoomEntity item);
    }
}
