/*
 * Shows a dish ranking in a RecyclerView, either the top five with rank badges (type 0) or the
 * full list with numbered names (any other type). onCreateViewHolder and onBindViewHolder only
 * forward to createFoodViewHolder and bindFoodViewHolder. setRankList swaps the list and redraws.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.HomeDataBean;

import java.util.List;

/**
 * 食物列表 RecyclerView 的 adapter
 */

public class ADA_FoodList extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null: getItemCount calls size on it, and setRankList never replaces it with
     * null.
     */
    private List<HomeDataBean.RankBean> rankList;
    private int type;//0 显示前5名排行，1 显示全部

    public ADA_FoodList(Context context, List<HomeDataBean.RankBean> rankList, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
        this.rankList = rankList;
    }

    /**
     * Finds the three text views once per holder, so binding does not search the view tree again.
     */
    public FoodViewHolder createFoodViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_food, parent, false);
        FoodViewHolder holder = new FoodViewHolder(view);
        holder.nameView = (TextView) view.findViewById(R.id.tv_name);
        holder.priceView = (TextView) view.findViewById(R.id.tv_price);
        holder.rankingView = (TextView) view.findViewById(R.id.tv_ranking);

        return holder;
    }

    public void bindFoodViewHolder(FoodViewHolder holder, int position) {
        // Rank text is position plus one, so the first row shows 1.
        holder.rankingView.setText(String.valueOf(position + 1));
        if (type == 0) {
            holder.nameView.setText(rankList.get(position).getDishName());
            // Positions 0, 1 and 2 get the three medal backgrounds; position 3 and later share
            // ic_ranking_normal.
            if (position == 0) {
                holder.rankingView.setBackgroundResource(R.drawable.ic_ranking_1);
            } else if (position == 1) {
                holder.rankingView.setBackgroundResource(R.drawable.ic_ranking_2);
            } else if (position == 2) {
                holder.rankingView.setBackgroundResource(R.drawable.ic_ranking_3);
            } else {
                holder.rankingView.setBackgroundResource(R.drawable.ic_ranking_normal);
            }
        } else {
            // In the full list the rank goes into the name, so position 2 puts "3." before the
            // dish name, and the badge view is hidden.
            holder.nameView.setText((position + 1) + "." + rankList.get(position).getDishName());
            holder.rankingView.setVisibility(View.GONE);
        }
        // show_money is a format string that receives the total price as text.
        holder.priceView.setText(String.format(context.getResources().getString(R.string.show_money), String.valueOf(rankList.get(position).getDishTotalPrice())));
    }

    public void setRankList(List<HomeDataBean.RankBean> rankList) {
        // A null list keeps the current one, yet the view is still refreshed.
        if (rankList != null) {
            this.rankList = rankList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // type 0 caps the count at five, so 8 entries give 5 rows and 3 entries give 3; other
        // types show every entry.
        int num = 5;
        LogUtil.log("mDatas.size()" + rankList.size());
        if (type == 0) {
            if (rankList.size() < 5) {
                num = rankList.size();
            } else {
                num = 5;
            }
        } else {
            num = rankList.size();
        }
        return num;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindFoodViewHolder((FoodViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createFoodViewHolder(parent, viewType);
    }


    class FoodViewHolder extends RecyclerView.ViewHolder {

        TextView rankingView;
        TextView nameView;
        TextView priceView;
        public FoodViewHolder(View itemView) {
            super(itemView);
        }
    }
}
