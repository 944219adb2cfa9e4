/*
 * Lists the user's shops with a logo, a name and a status badge, and lets the user pick the shop
 * to work in. The selected shop id is taken from the cached CacheEntity's icon field, or else from
 * the first bound shop with status 3. A tap, gated by CommonHelper.isFastClick, stores the shop id
 * and name in the cache entity and the database and sets the login or settings flag. It also
 * refreshes the push alias and, when the login screen is still in the activity cache, removes it
 * and the switch screen. It then opens the home screen and finishes the host. applyStatus draws
 * the badge and strips the tap handler from every row whose badge is not the checked one.
 */
package com.zendero.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.cache.ActivityCache;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.SwitchRestautantEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.home.ACT_Home;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.scheduled.ACT_SwitchRestaurant;
import com.zendero.shop.util.JPushAliasManager;

/**
 * <br/>类描述:选择餐厅适配器
 */
public class SwitchRestaurantAdapter extends BaseListAdapter<SwitchRestautantEntity.ShopListEntity> {
    /**
     * Must be an Activity, because the tap casts it to finish the screen.
     */
    private Context context;

    private boolean enabled = true;

    private PreferenceHelper prefs;

    /**
     * Empty until the first row is bound; once set, getView never changes it.
     */
    private String selectedShopId = "";
    /**
     * Loaded once in the constructor; its icon and note fields serve as the cached shop id and
     * shop name.
     */
    private CacheEntity shopConfig;

    public SwitchRestaurantAdapter(Context context) {
        super(context);
        this.context = context;
        prefs = new PreferenceHelper(this.context);
        shopConfig = ACT_Login.getUserDao();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_switch_restaurant, null);
            holder = new ShopViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopViewHolder) convertView.getTag();
        }
        // Copied into a final local so the click listener can read the row's position.
        final int index = position;
        // 列表最后一项不显示分割线
        if (position == list.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }


        final SwitchRestautantEntity.ShopListEntity entity = list.get(index);
        holder.nameView.setText(entity.shop_name);
        Glide.with(context).load(entity.show_shop_logo).placeholder(R.drawable.bg_restaurant_default_img).into(holder.logoView);

        // 确定选中的餐厅：优先使用缓存的餐厅，否则取已审核通过的餐厅
        if (TextUtils.isEmpty(selectedShopId)) {
            // With no cached id, the first status-3 row that is bound wins. For example, binding
            // rows with statuses 2, 3 and 3 picks the second row, because later rows see a
            // non-empty id. The result therefore depends on which rows are bound first.
            if (shopConfig.icon == null) {
                if (entity.shop_status == 3) {
                    selectedShopId = entity.shop_id;
                }
            } else {
                selectedShopId = shopConfig.icon;
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // The body runs only when CommonHelper.isFastClick() returns true.
                if (CommonHelper.isFastClick()) {

                    // The position captured at bind time indexes the list again; this stays
                    // correct only while the list is not changed before the tap.
                    shopConfig.icon = list.get(index).shop_id;
                    shopConfig.note = list.get(index).shop_name;
                    // The updated entity is written to the database, so the next adapter built
                    // reads this shop as the cached choice.
                    MyApplication.initDataBase().update(CacheEntity.class, shopConfig);

                    // 当前状态是刚进入当前，即没有进入主界面时，为首次选择
                    if (!MyApplication.isLogin) {
                        // 记录操作标识，避免退到登录界面
                        prefs.putBoolean("DataBooleanBean", false);
                        // The first pick marks the session as logged in; later picks only set
                        // isFromSetting.
                        MyApplication.isLogin = true;
                    } else {
                        // 当前状态是在过滤条件界面选择餐厅时
                        prefs.putBoolean("isFromSetting", true);
                    }
                    // The alias is refreshed before the screen switch, after the new shop id has
                    // been stored.
                    JPushAliasManager.getInstance().refreshAlias();
                    // 如果登录界面仍在界面缓存中
                    if (ActivityCache.getInstance().containsActivity(ACT_Login.class.getName())) {
                        // 清除之前缓存的界面
                        ActivityCache.getInstance().removeActivity(ACT_Login.class.getName());
                        // The switch screen is removed from the cache only in this branch,
                        // together with the login screen.
                        ActivityCache.getInstance().removeActivity(ACT_SwitchRestaurant.class.getName());
                    }

                    // 跳转到选择餐厅后的界面(就是主界面)
                    Intent intent = new Intent(context, ACT_Home.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();

                }
            }

        });

        // 根据不同的餐厅状态刷新餐厅选择界面控件
        switch (entity.shop_status) {
            // The click listener above is set before this switch, so applyStatus can still clear
            // it for the row.
            case 0:
                // 审核待定
                applyStatus(convertView, holder, R.drawable.ic_status_check_pending);
                break;
            case 1:
                // 审核拒绝
                applyStatus(convertView, holder, R.drawable.ic_status_check_refused);
                break;
            case 2:
                // 审核通过
                applyStatus(convertView, holder, R.drawable.ic_status_check_pass);
                break;
            case 3:
                // 已通过并且有选中状态
                if (selectedShopId.equals(entity.shop_id)) {
                    applyStatus(convertView, holder, R.drawable.ic_checked_restaurant);
                } else {
                    holder.checkedView.setVisibility(View.GONE);
                }
                break;
            case 4:
                // 已售罄
                applyStatus(convertView, holder, R.drawable.ic_status_sold_out);
                break;
            case 5:
                // 已冻结
                applyStatus(convertView, holder, R.drawable.ic_status_frozen);
                break;
            case 6:
                // 信息待完善
                applyStatus(convertView, holder, R.drawable.ic_status_perfect_information);
                break;
            // An unknown status hides the badge and leaves the tap handler in place.
            default:
                holder.checkedView.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * Every status except the selected status-3 row passes a badge other than the checked icon, so
     * rows with status 0, 1, 2, 4, 5 or 6 cannot be tapped; each call also sets the row
     * background.
     */
    private void applyStatus(View convertView, ShopViewHolder holder, int iconId) {
        holder.checkedView.setBackgroundResource(iconId);
        holder.checkedView.setVisibility(View.VISIBLE);
        holder.contentLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
        // 只有选中状态才能点击进入
        if (iconId != R.drawable.ic_checked_restaurant) {
            // Nulling the listener undoes the one set earlier in this bind, so the order of the
            // two steps in getView matters.
            convertView.setOnClickListener(null);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Holds one shop row's child views, found once per inflated row.
     */
    static class ShopViewHolder {
        LinearLayout contentLayout;
        ImageView logoView;
        TextView nameView;
        ImageView checkedView;
        View divider;

        ShopViewHolder(View v) {
            contentLayout = (LinearLayout) v.findViewById(R.id.ll_item_content);
            logoView = (ImageView) v.findViewById(R.id.iv_shop_logo);
            nameView = (TextView) v.findViewById(R.id.tv_shop_name);
            checkedView = (ImageView) v.findViewById(R.id.iv_checked);
            divider = v.findViewById(R.id.v_divider);
        }
    }
}
