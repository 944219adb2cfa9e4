/*
 * Shows a list of restaurants, each row with a name and a logo, and turns a tap on a row into
 * picking that restaurant. The logo is loaded with Glide from the HTTP client's base URL joined to
 * the entity's logo path. A tap writes the chosen shop id into preferences, and also the first
 * window entry's ids and names when one exists. It then sets the application-wide login flag,
 * opens the home screen, refreshes the push alias and finishes the hosting screen. Rows are
 * recycled through a holder kept in each view's tag.
 */
package com.zendero.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.newui.home.ACT_Home;
import com.zendero.shop.newui.home.ACT_Login;
import com.zendero.shop.util.HttpClient;
import com.zendero.shop.util.JPushAliasManager;

/**
 * <br/>类描述:新的选择餐厅适配器
 */
public class NewSwitchRestaurantAdapter extends BaseListAdapter<NewSwitchRestautantEntity> {
    /**
     * Must be an Activity, because the row click casts it to Activity to finish it after opening
     * the home screen.
     */
    private Context context;
    private boolean enabled = true;
    private PreferenceHelper prefs;
    private NewUserEntity user;
    private String placeholder = "";
    public NewSwitchRestaurantAdapter(Context context) {
        super(context);
        this.context = context;
        // Preferences written by the row clicks go through this one helper, created once per
        // adapter.
        prefs = new PreferenceHelper(this.context);
        user = ACT_Login.loadCachedUser();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewSwitchViewHolder holder;
        // A view is inflated only when none is offered for reuse, and its holder is stored in the
        // tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_switch_restaurant, null);
            holder = new NewSwitchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewSwitchViewHolder) convertView.getTag();
        }
        final int index = position;
        // 列表最后一项不显示分割线
        if (position == list.size() - 1) {
            // Both branches set the visibility because a recycled view may have been the last row
            // before, and would otherwise keep its divider hidden.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        final NewSwitchRestautantEntity entity = list.get(index);
        holder.nameView.setText(entity.getName());
        // The URL is a plain concatenation, so the logo path must fit directly after the base URL;
        // the default image shows while the load runs.
        Glide.with(context).load(HttpClient.getInstance().getBaseUrl()+entity.getLogo()).placeholder(R.drawable.bg_restaurant_default_img).into(holder.logoView);
        convertView.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // 记录操作标识，避免退到登录界面
                prefs.putBoolean("DataBooleanBean", false);
                MyApplication.isLogin = true;
                prefs.putString("shopId",entity.getSysDeptId());
                // The window, shop-name and window-code keys are written only when the first
                // window entry exists and is non-null; otherwise those keys keep whatever values
                // were stored earlier.
                if (entity.getList()!=null&&!entity.getList().isEmpty()&&entity.getList().get(0)!=null){
                    prefs.putString("shopWindowId",entity.getList().get(0).getSysDeptId());
                    prefs.putString("windowName",entity.getList().get(0).getWindowName());
                    prefs.putString("shopName",entity.getName());
                    prefs.putString("windowCodeId",entity.getList().get(0).getId());
                }
                // 跳转到主界面
                Intent intent = new Intent(context, ACT_Home.class);
                // The home screen is started first, then the alias is refreshed, and only then is
                // the current screen finished.
                context.startActivity(intent);
                JPushAliasManager.getInstance().refreshAlias();
                ((Activity) context).finish();
            }
        });
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Caches one row's child views so each inflated row looks them up once.
     */
    static class NewSwitchViewHolder {
        LinearLayout contentLayout;
        ImageView logoView;
        TextView nameView;
        ImageView checkedView;
        View divider;

        NewSwitchViewHolder(View v) {
            contentLayout = (LinearLayout) v.findViewById(R.id.ll_item_content);
            logoView = (ImageView) v.findViewById(R.id.iv_shop_logo);
            nameView = (TextView) v.findViewById(R.id.tv_shop_name);
            checkedView = (ImageView) v.findViewById(R.id.iv_checked);
            divider = v.findViewById(R.id.v_divider);
        }
    }
}
