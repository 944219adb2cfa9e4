/*
 * Bottom dialog as wide as the screen that lists strings one per row from item_common_list. A
 * tapped row is sent with its position and string to the ItemClickListener, if set, and the dialog
 * then closes. The exit button only closes it. The list is wired once, in the constructor, so
 * views must be bound by the time super(context) returns.
 */
package com.zendero.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.R;

import java.util.ArrayList;

/**
 * DIA_CommonList
 */

public class DIA_CommonList extends BaseDialog {
    private ArrayList<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.btn_alter_exit)
    TextView btnAlterExit;


    @Override
    protected int getLayoutId() {
        return R.layout.dia_common_list;
    }

    public DIA_CommonList(Context context, ArrayList<String> items) {
        super(context);
        // The caller's list is kept by reference; setupList swaps a null for an empty list, which
        // gives an empty dialog.
        this.items = items;
        setupList();
    }

    private void setupList() {
        if (items == null) items = new ArrayList<>();
        adapter = new ArrayAdapter<>(context, R.layout.item_common_list, R.id.text_view);
        // The adapter made without a list keeps its own copy of the entries, while clicks read
        // items, so both must keep the same order for a row to match its string.
        adapter.addAll(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is checked at tap time because it is set after construction and may
                // never be set.
                if (listener != null) listener.onItemSelected(position, items.get(position));
                createDialog().dismiss();
            }
        });
        btnAlterExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog().dismiss();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here.
        lp.width = DisplayUtil.getScreenWidth((Activity) context);
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /**
     * A later call replaces the earlier listener; only the latest one gets taps.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemSelected(int position, String item);
    }

    private ItemClickListener listener;
}
