/*
 * Shows the logged-in user's payment QR code and saves the visible card as a picture in the
 * device's media store. initViews runs once: it reads the cached user and builds a QR bitmap with
 * the app logo set into it. It also fills the name and company lines. Tapping the right-hand title
 * text goes through onClick, which first checks storage write permission. If the permission is
 * missing, onClick asks for it with request code 10002 and stops. Otherwise it renders
 * layoutContent to a bitmap and inserts that bitmap. onRequestPermissionsResult handles code 10002
 * by asking again when the user refuses, and hands every other code to PermissionGen.
 */
package com.zendero.shop.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.util.QrCodeUtils;

import kr.co.namee.permissiongen.PermissionGen;

public class ACT_QRCodeGenerate extends BaseSwipeBackCompatActivity {
    @Bind(R.id.code_im)
    ImageView code_im;
    @Bind(R.id.code_tv_name)
    TextView mine_tv_name;
    @Bind(R.id.code_tv_company)
    TextView mine_tv_company;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private MyApplication application;
    private String userCode;
    private String userId;
    @Bind(R.id.layout_content)
    View layoutContent;
    /**
     * Cached user record loaded in initViews; onClick reads it again for the saved image's title.
     */
    private CacheEntity userInfo;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_qrcode_generate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.save_image);
        setTitleText(context.getResources().getString(R.string.gathering_qrcode));
        application = (MyApplication) getApplication();
        // Decoded on every initViews call and passed to QrCodeUtils so the logo is drawn into the
        // QR image.
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
        // When the user is not logged in, or no cached user exists, the name lines and the QR
        // image are left as the layout defines them.
        if (MyApplication.isLogin) {
            userInfo = ACT_Login.getUserDao();
            if (userInfo != null) {
                // The value encoded in the QR code comes from the icon field; a null turns into an
                // empty string, so the code then encodes the fixed prefix alone.
                userCode = StringUtils.nullToEmpty(userInfo.getIcon());
                userId = StringUtils.nullToEmpty(userInfo.getType());
                // Name and company lines show the code and note fields, with null shown as empty
                // text.
                mine_tv_name.setText(StringUtils.nullToEmpty(userInfo.getCode()));
                mine_tv_company.setText(StringUtils.nullToEmpty(userInfo.getNote()));
                Bitmap qrCode = QrCodeUtils.createQrCode("https://qrcode.example?a=c&b=" + userCode, logoBitmap);
                code_im.setImageBitmap(qrCode);
            }
        }
    }

    // 将视图内容绘制成位图
    private Bitmap captureView(View view) {
        Bitmap bitmap = null;
        if(view!=null){
            // The view must already have been laid out, because createBitmap rejects a width or
            // height of zero.
            int width = view.getWidth();
            int height = view.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws the view and all its children, so the saved picture matches what is on screen,
            // text and QR image included.
            view.draw(canvas);
            canvas.drawBitmap(bitmap,0,0,null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        // Returns null only when view is null; otherwise the bitmap is sized to the view in
        // pixels.
        return bitmap;
    }
    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isNetworkRequired() {
        return false;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TitleGravity getTransitionMode() {
        return BaseAppCompatActivity.TitleGravity.RIGHT;
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                int hasStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without write permission, PermissionHelper is asked to request it and the tap
                // ends, so nothing is saved on this tap and the user has to tap again after
                // granting.
                if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    //权限未被授予，进行授权
                    String sdPromptMessage = context.getString(R.string.sd_permission_refused);
                    String alertMessage = context.getString(R.string.sdcard_refused);
                    PermissionHelper.requestPermission(hasStoragePermission, context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            10002,
                            sdPromptMessage, alertMessage);
                    return;
                }
                // The default title comes from resources; a logged-in user with a cached record
                // gets the note instead. For example, a note of null gives an empty title, not the
                // default.
                String title = getString(R.string.user_code_image);
                if(MyApplication.isLogin&&userInfo!=null){
                    title = StringUtils.nullToEmpty(userInfo.getNote());
                }
                // The same text is used as both the image title and its description in the media
                // store.
                MediaStore.Images.Media.insertImage(getContentResolver(),captureView(layoutContent),title,title);
                CenterToast.makeCenterToast(context,getString(R.string.code_image_sava_success),false);
                break;
        }
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatus) {

    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 10002 reaches super and the retry below; any other code, such as one raised
        // through PermissionGen, goes to PermissionGen.
        if (requestCode == 10002) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            int hasSdCardPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // An empty result array, as when the request is interrupted, does nothing. A refusal
            // asks once more, and a grant only unlocks the next tap, since the image is not saved
            // from here.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermission(hasSdCardPermission,this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                10002,
                        getString(R.string.sd_permission_refused), getString(R.string.sdcard_refused));
            }
        } else {
            PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
