/*
 * Shows feedback types as radio buttons, each with a mark image, where each FeedBackBean's check
 * flag records the chosen type. bindFeedBack copies the flag onto the button and the mark, and
 * records a checked bean as selectedFeedBack. When a button is checked, the earlier selection's
 * flag is cleared and the new bean is marked. notifyDataSetChanged then rebinds every row from the
 * flags, so only one row shows as checked.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.FeedBackBean;

public class FeedBackAdapter extends BaseListAdapter<FeedBackBean> {

    private Context context;
    /**
     * Null until a checked bean is bound or a button is checked, so getSelectedFeedBack can return
     * null.
     */
    private FeedBackBean selectedFeedBack;

    public FeedBackAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_feed_back, null);
            viewHolder = new FeedBackViewHolder();
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_feed_back_type);
            viewHolder.mark = (ImageView) convertView.findViewById(R.id.iv_mark);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedBackViewHolder) convertView.getTag();
        }
        bindFeedBack(mList.get(position),viewHolder);
        return convertView;
    }

    private void bindFeedBack(final FeedBackBean feedBack, final FeedBackViewHolder viewHolder) {
        if (feedBack!=null){
            // Cleared before setChecked, so restoring a recycled button's state does not run the
            // handler of the bean it showed before.
            viewHolder.radioButton.setOnCheckedChangeListener(null);
            // A null or empty text leaves the button's text as it was.
            if (!TextUtils.isEmpty(feedBack.getText()))
            viewHolder.radioButton.setText(feedBack.getText());
            viewHolder.radioButton.setChecked(feedBack.isCheck());
            // Binding a checked bean also records it as the selection, so a selection restored
            // from the data is known without any tap.
            if (feedBack.isCheck()) {
                selectedFeedBack = feedBack;
                viewHolder.mark.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mark.setVisibility(View.INVISIBLE);
            }

            viewHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // nothing may be selected yet
                        if (selectedFeedBack != null) {
                            selectedFeedBack.setCheck(false);
                        }
                        feedBack.setCheck(true);
                        selectedFeedBack = feedBack;
                        viewHolder.mark.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.mark.setVisibility(View.INVISIBLE);
                    }
                    // Runs for both checked and unchecked events, so every row is rebound from the
                    // beans' flags.
                    notifyDataSetChanged();

                }
            });
        }
    }

    /**
     * Returns null when nothing has been chosen.
     */
    public FeedBackBean getSelectedFeedBack() {
        return selectedFeedBack;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    static  class  FeedBackViewHolder{
        RadioButton radioButton;
        ImageView mark;

    }
}
