/*
 * Binds customer evaluations into RecyclerView rows. Each row shows the reviewer name or an
 * anonymous label, the creation time, the content or a deletion remark, a star rating and an
 * avatar. The sticky-header methods return a single header id of 0 and no header holder.
 * getItemViewType defers to the base adapter.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.widgets.sticky.StickyHeaderAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.EvaluationEntity;
import com.zendero.shop.widgets.CircleImageView;

public class ADA_EvaluationManage extends CommonAdapter<EvaluationEntity> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {


    /**
     * Kept for string resources and as the Glide request context.
     */
    private Context context;

    public ADA_EvaluationManage(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_evaluation_new;
    }

    /**
     * Every row reports the same id, 0, so all rows fall under one header group.
     */
    @Override
    public long getHeaderId(int position) {

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {


        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {


    }


    /**
     * Looked up directly; the avatar request targets this view so a rebind replaces any earlier load.
     */
    @Override
    protected void convert(ViewHolder holder, EvaluationEntity items, int position) {
        /**评论是否是匿名用户***/
        final CircleImageView headIcon =(CircleImageView)holder.itemView.findViewById(R.id.user_head_icon);
        // A null item leaves the row's views as they were last bound; only the click listener is
        // still set.
        if (null != items) {
            // anonymous 1 replaces the user name with the anonymous_name string; any other value
            // shows getUser_name.
            if (items.getAnonymous() == 1) {
                holder.setText(R.id.evaluation_user_name, StringUtils.nullToEmpty(context.getString(R.string.anonymous_name)));
            } else {
                holder.setText(R.id.evaluation_user_name, StringUtils.nullToEmpty(items.getUser_name()));
            }
            // create_time is parsed with Long.valueOf, so it must be a decimal integer string.
            holder.setText(R.id.evaluation_time, StringUtils.nullToEmpty(DateUtils.formatDate(Long.valueOf(items.getCreate_time()), "yyyy-MM-dd HH:mm")));
            // status 1 shows the evaluation_delete_remark text followed by the remark; any other
            // value shows the content.
            if (items.getStatus() == 1) {
                holder.setText(R.id.evaluation_content_text, context.getString(R.string.evaluation_delete_remark) + StringUtils.nullToEmpty(items.getRemark()));
            } else {
                holder.setText(R.id.evaluation_content_text, StringUtils.nullToEmpty(items.getContent()));
            }
            holder.setRating(R.id.evaluation_star_rate, items.getScore());
            // The avatar loads only for anonymous value 0 with a non-null image. Otherwise the
            // icon is reset to the default head image.
            if (items.getAnonymous() == 0 && items.getHead_image() != null) {
                Glide.with(context).load(items.getHead_image())
                        .placeholder(R.drawable.ic_evaluation_head)
                        .dontAnimate()
                        .into(headIcon);
            } else {
                // Clearing first cancels any load still running for a reused view, so a late image
                // from an earlier row cannot replace the default icon.
                Glide.clear(headIcon);
                headIcon.setImageResource(R.drawable.ic_evaluation_head);
            }

        }
       holder.setOnClickListener(R.id.ll_evaluation, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           }
       });
    }

    @Override
    public int getItemViewType(int position) {


        return super.getItemViewType(position);
    }
}
