/*
 * Shows refuse reasons as a single-choice radio list. The choice is tracked both by each entity's
 * check flag and by selectedReason. Checking a button clears the flag on the previous choice, sets
 * it on the new one, reports the new choice to the listener and redraws the list. Binding a row
 * whose entity is already flagged also makes that entity the current choice.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.zendero.framework.library.adapter.common.CommonAdapter;
import com.zendero.framework.library.adapter.common.ViewHolder;
import com.zendero.shop.R;
import com.zendero.shop.bean.RefuseReasonEntity;

/**
 * <br/>类描述:拒单原因适配器
 */
public class RefuseReasonAdapter extends CommonAdapter<RefuseReasonEntity> {
    /**
     * Starts as a blank entity, so the first selection can clear its flag without a null check.
     */
    private RefuseReasonEntity selectedReason = new RefuseReasonEntity();
    private OnReasonSelectedListener listener;

    public RefuseReasonAdapter(Context context, OnReasonSelectedListener listener) {
        super(context);
        // Called on every new choice; it must be non-null.
        this.listener = listener;// 拒单原因选择监听
    }

    public interface OnReasonSelectedListener {
        public void onReasonSelected(RefuseReasonEntity selectedReason);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refuse_reason;
    }

    @Override
    protected void convert(ViewHolder holder, final RefuseReasonEntity entity, int position) {
        holder.setText(R.id.rb_refuse_reason, entity.reason);
        RadioButton rb=(RadioButton) holder.getView(R.id.rb_refuse_reason);
        rb.setOnCheckedChangeListener(null);
        if (entity.isCheck()) {
            entity.setCheck(true);
            holder.setChecked(R.id.rb_refuse_reason, true);
            // A flag set from outside, for example on preselected data, becomes the current choice
            // as soon as that row is bound.
            selectedReason = entity;
        } else {
            holder.setChecked(R.id.rb_refuse_reason, false);
        }
        // Set after the setChecked calls above. A listener left on a recycled button is cleared
        // before them, so it cannot fire for this row's entity.
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton check, boolean isCheck) {
                // Only a button becoming checked is handled; uncheck events do nothing.
                if (isCheck) {
                    selectedReason.setCheck(false);
                    entity.setCheck(true);
                    selectedReason = entity;
                    listener.onReasonSelected(selectedReason);
                    // The redraw unchecks the previous choice's button, whose entity flag was
                    // cleared just above.
                    notifyDataSetChanged();
                }
            }
        });
    }

}
