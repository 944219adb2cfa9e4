/*
 * Main screen that hosts three tab fragments (home, orders, mine) in fl_home and switches between
 * them from the bottom radio group. initData loads the logged-in user, passes its icon to the item
 * presenter, shows the home tab, checks for an app update when online, starts the voice play
 * service and posts an event. switchFragment keeps currentFragment pointing at the visible tab and
 * hides the other tabs instead of removing them. Back must be pressed twice within two seconds to
 * reach the default handling, and onResume returns to the home tab when either preference flag is
 * set.
 */
package com.zendero.shop.ui.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.callback.ActionCallback;
import com.zendero.shop.callback.ItemCallback;
import com.zendero.shop.dialog.DIA_CommonAlert;
import com.zendero.shop.dialog.DIA_UpdateVersionNew;
import com.zendero.shop.presenter.AppVersionPresenter;
import com.zendero.shop.presenter.StringDataPresenter;
import com.zendero.shop.view.AppVersionView;
import com.zendero.shop.view.ItemView;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.JpushService;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.util.VoicePlayHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

/**
*@Description: 底部标签
*/
public class ACT_Home extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AppVersionView, ItemView {

	/**
	 * Tab buttons, their group and the guide overlay views, all set by ACT_Home$$ViewBinder.
	 */
	@Bind(R.id.rb_home) RadioButton rbHome;
	@Bind(R.id.rb_order) RadioButton rbOrder;
	@Bind(R.id.rb_mine) RadioButton rbMine;
	@Bind(R.id.rg_home) RadioGroup rgHome;
	@Bind(R.id.rl_guide) RelativeLayout rlGuide;
	@Bind(R.id.fl_guide) FrameLayout flGuide;
	@Bind(R.id.iv_imageGuide) ImageView imgGuide;
	@Bind(R.id.tv_tips_know) TextView tvTipsKnow;

	private FRA_Home homeFragment;
	private FRA_Order orderFragment;
	private FRA_Mine mineFragment;
	/**
	 * Tab that is visible now; switchFragment hides it when another tab is picked, and initData
	 * sets it to the home fragment.
	 */
	private Fragment currentFragment;
	/**
	 * Receiver returned by the update dialog; it is non-null only after showAppVersion has run,
	 * and onDestroy unregisters it.
	 */
	private BroadcastReceiver updateReceiver;
	private PreferenceHelper preferenceHelper;
	private boolean initialized = false;
	private CacheEntity currentUser;

	/**
	 * Both presenters receive this activity twice, and the activity implements AppVersionView and
	 * ItemView, whose callbacks are showAppVersion and showItem.
	 */
	private ActionCallback appPresenter = new AppVersionPresenter(this, this);
	private ItemCallback userPresenter = new StringDataPresenter(this, this);

	/**
	 * Builds a JSON string with the keys mac and device_id, or returns null if anything throws.
	 * device_id prefers the telephony id, which is read only when READ_PHONE_STATE is held, then
	 * the MAC, then ANDROID_ID. For example, without the permission and with a readable MAC,
	 * device_id equals mac.
	 */
	public static String getDeviceInfoJson(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = null;

			if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				deviceId = tm.getDeviceId();
			}

			String mac = null;
			FileReader fstream = null;
			try {
				// Reads the MAC from the wlan0 sysfs file and falls back to eth0; if eth0 is
				// missing too, the FileNotFoundException reaches the outer catch and the method
				// returns null.
				fstream = new FileReader("/sys/class/net/wlan0/address");
			} catch (FileNotFoundException e) {
				fstream = new FileReader("/sys/class/net/eth0/address");
			}
			if(fstream != null ) {
				BufferedReader in = null;
				try {
					in = new BufferedReader(fstream, 1024);
					// Only the first line becomes mac; if the read fails, mac stays null and
					// device_id falls back to ANDROID_ID unless the telephony id was read.
					mac = in.readLine();
				} catch (IOException e) {
					e.printStackTrace();
				}finally {
					if(fstream!=null){
						try{
							fstream.close();
						}catch(IOException e){
							e.printStackTrace();
						}
					}
					if(in!=null){
						try{
							in.close();
						}catch(IOException e){
							e.printStackTrace();
						}
					}
				}
			}

			json.put("mac", mac);

			if( TextUtils.isEmpty(deviceId) ){
				deviceId = mac;
			}

			if( TextUtils.isEmpty(deviceId) ){
				deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", deviceId);

			return json.toString();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	@Override
	protected void getBundleExtras(Bundle savedInstanceState) {
	}

	/**
	 * Shows to and hides from, and does nothing when to is already current. A fragment that was
	 * never added is added to fl_home the first time it is shown; one already added is shown and
	 * refreshed, so returning to a tab reloads its data. commitAllowingStateLoss lets the commit
	 * run even after state has been saved.
	 */
	public void switchFragment(Fragment from, Fragment to) {
		if (currentFragment != to) {
			currentFragment = to;
			FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
			if (!to.isAdded()) {
				manager.hide(from).add(R.id.fl_home, to).commitAllowingStateLoss();
			} else {
				manager.hide(from).show(to).commitAllowingStateLoss();
				refreshFragment(to);
			}
		}
	}

	/**
	 * Only the home and order fragments have refresh hooks; the mine fragment is shown unchanged.
	 */
	private void refreshFragment(Fragment fragment) {
		if (fragment instanceof FRA_Home) {
			((FRA_Home) fragment).refreshCurrentPage();
		} else if (fragment instanceof FRA_Order) {
			((FRA_Order) fragment).refreshCurrentOrders();
		}
	}

	@Override
	public void onApiError(ApiError error) {

	}

	@Override
	protected void onEventMessage(EventMessage event) {

	}

	@Override
	protected void onNetworkConnected(NetStatusUtil.NetType netWorkState) {

	}

	@Override
	public void showAppVersion(AppVersionEntity model) {
		// Keeps the receiver the update dialog returns so onDestroy can unregister it.
		updateReceiver = DIA_UpdateVersionNew.showUpdate(mContext, model, false);
	}

	@Override
	public void showItem(Object object) {
		// The value must be a String; any other type makes this cast throw.
		String unFinishedCount = (String) object;
		showUnfinishedOrderDialog(unFinishedCount);
	}

	@Override
	protected boolean isTitleBarVisible() {
		return false;
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_home;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initData() {

		//获取当前登录人
		currentUser = ACT_Login.getUserDao();
		// With no stored user, null is sent in place of the user's icon.
		userPresenter.onItem( (currentUser == null)?null:currentUser.getIcon() );

		// Created once here and reused by every showUnfinishedOrderDialog call.
		orderAlertDialog = new DIA_CommonAlert(mContext);
		rgHome.setOnCheckedChangeListener(this);
		preferenceHelper = new PreferenceHelper(this);
		homeFragment = new FRA_Home();
		orderFragment = new FRA_Order();
		orderFragment = FRA_Order.newInstance(false);
		mineFragment = new FRA_Mine();
		// Home is the first tab: it is added directly and made currentFragment, so the first tab
		// switch has a fragment to hide.
		if (!homeFragment.isAdded()) {
			currentFragment = homeFragment;
			FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
			manager.add(R.id.fl_home, homeFragment);
			manager.commitAllowingStateLoss();
		}
		// The update check runs only when a network is available during initData; otherwise it is
		// skipped.
		if (NetStatusUtil.isNetworkAvailable(mContext)) {
			// 更新app
			appPresenter.onAction("shop_app");
		}
		getDeviceInfoJson(mContext);

		VoicePlayHelper.startVoicePlayService(mContext);
		postEvent(1003);
	}

	@Override
	protected void initListeners() {

	}

	DIA_CommonAlert orderAlertDialog;

	/**
	 * Builds the alert text as the have string, then the count, then the hint string; for example,
	 * count 3 gives have + 3 + un_finish_order_hint. A null, empty or "0" count shows nothing. If
	 * the dialog is already showing, it is dismissed first and then shown again with the new
	 * title.
	 */
	public void showUnfinishedOrderDialog(String unFinishedCount) {

		if( !TextUtils.isEmpty(unFinishedCount) && !unFinishedCount.equals(String.valueOf(0)) ){
			String hint = mContext.getString(R.string.have);
			String end = mContext.getString(R.string.un_finish_order_hint);
			String showMessage = hint + unFinishedCount + end;
			orderAlertDialog.setTitle(showMessage);
			orderAlertDialog.setConfirmText(mContext.getString(R.string.i_know));

			if( orderAlertDialog.createDialog().isShowing() ){
				orderAlertDialog.createDialog().dismiss();
			}
			orderAlertDialog.createDialog().show();
		}


	}

	@Override
	protected boolean isSwipeEnabled() {
		return true;
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}

	@Override
	protected boolean isNetworkRequired() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.ActionBarConfig getTransitionMode() {
		return null;
	}

	// disable onSaveInstanceState()
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three tabs are ignored; each tab passes the current fragment as the
		// one to hide.
		switch (checkedId) {
		case R.id.rb_home:
			switchFragment(currentFragment, homeFragment);
			break;
		case R.id.rb_order:
			switchFragment(currentFragment, orderFragment);
			break;
		case R.id.rb_mine:
			switchFragment(currentFragment, mineFragment);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending back-press re-arm so it cannot run after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		// The receiver exists only if an update dialog was shown.
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
		}
	}

	/**
	 * True when the next back press should only warn; the handler sets it back to true 2000 ms
	 * after a warning.
	 */
	boolean exitArmed = true;

	private Handler handler = new Handler();

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The first back press shows the double_exit toast and consumes the key, and a second
		// press within 2000 ms reaches the else branch. Any other key also takes the else branch.
		if (keyCode == KeyEvent.KEYCODE_BACK && exitArmed) {
			CommonHelper.showToast(mContext, mContext.getResources().getString(R.string.double_exit), false);
			exitArmed = false;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					exitArmed = true;
				}
			}, 2000);
			return true;
		}else{
			// Runs on every key-up that is not the warning press, including the back press that
			// exits.
			JpushService.scheduleAlarm(mContext);
			return super.onKeyUp(keyCode, event);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		//相机权限
		if (requestCode == 10001) {
			// Camera request: if the first result is a denial, PermissionHelper asks again with
			// the refusal messages; empty results count as granted, so nothing more happens.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			int checkPermission = ContextCompat.checkSelfPermission(mContext,
					android.Manifest.permission.CAMERA);
			int isGranted = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_GRANTED;
			if (isGranted != PackageManager.PERMISSION_GRANTED) {
				PermissionHelper.requestPermission(checkPermission, this, android.Manifest.permission.CAMERA, 10001,
						getString(R.string.camera_permission_refused), getString(R.string.camera_refused));
			}
		}

		//sd卡权限
		if (requestCode == 10002) {
			// Storage request, handled the same way as the camera one but with its own messages.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			int checkPermission = ContextCompat.checkSelfPermission(mContext,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int isGranted = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_GRANTED;
			if (isGranted != PackageManager.PERMISSION_GRANTED) {
				PermissionHelper.requestPermission(checkPermission, this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 10002,
						getString(R.string.sd_permission_refused), getString(R.string.sdcard_refused));
			}
		} else {
			// Request codes other than 10002 are passed to PermissionGen.
			PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		}
	}

	/**
	 * Reports whether the permission is granted. On API 23 and above, Context.checkSelfPermission
	 * is called through reflection and any exception gives false; below 23, the package manager is
	 * asked about this package.
	 */
	public static boolean hasPermission(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				Class<?> cls = Class.forName("android.content.Context");
				Method declaredMethod = cls.getMethod("checkSelfPermission", String.class);
				int result = (int) declaredMethod.invoke(context, permission);
				return result == PackageManager.PERMISSION_GRANTED;
			} catch (Exception e) {

			}
		} else {
			PackageManager pm = context.getPackageManager();
			if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.log("onResume " + this.getClass().getSimpleName());
		// preferenceHelper is created in initData, so this expects initData to have run first.
		// Checking rb_home fires onCheckedChanged, which switches back to the home tab; when home
		// is already checked, the listener is not called.
		if(preferenceHelper.getBoolean("isFromPush") || preferenceHelper.getBoolean("isFromSetting")){//从设置界面和推送界面进入
			rgHome.check(R.id.rb_home);
		}
	}

}
