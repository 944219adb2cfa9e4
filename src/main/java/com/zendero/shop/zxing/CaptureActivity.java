package com.zendero.shop.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderScanReqEntity;
import com.zendero.shop.callback.NoticeCallback;
import com.zendero.shop.newui.order.ACT_OrderPersonDetail;
import com.zendero.shop.newui.order.ACT_ScanOrganizationDetail;
import com.zendero.shop.presenter.OrderScanPresenter;
import com.zendero.shop.ui.customer.ACT_Customer;
import com.zendero.shop.view.OrderScanView;
import com.zendero.shop.zxing.camera.CameraManager;

import java.io.Serializable;

/**
 * Meal-code scanner. While it shows, the camera's frames are decoded with zxing (or the code is
 * typed in); the code is looked up (A19) and the order it finds is opened: a group order's windows
 * in ACT_ScanOrganizationDetail, a personal order in ACT_OrderPersonDetail. Started for a result,
 * it hands that intent back instead of starting it. An unknown code shows its message and the
 * scanner stays open, reading the next frame. A customer's code (text holding "user_token=") opens ACT_Customer.
 */
public class CaptureActivity extends BaseActivity implements OrderScanView {
    private NoticeCallback scanPresenter;
    private EditText etMealCode;
    private CameraManager camera;
    private final CameraManager.FrameCallback frameCallback = new CameraManager.FrameCallback() {
        @Override
        public void onFrame(Bitmap frame) {
            handleFrame(frame);
        }
    };

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_capture;
    }

    @Override
    protected void initViews() {
        scanPresenter = new OrderScanPresenter(this, this);
        camera = new CameraManager(this);
        etMealCode = (EditText) findViewById(R.id.et_meal_code);
        findViewById(R.id.tv_confirm_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etMealCode.getText().toString().trim();
                if (!code.isEmpty()) {
                    handleDecode(code);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera.requestFrame(frameCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.close();
    }

    /**
     * Reads a code from one camera frame; a frame without a readable code is reported and the
     * scanner waits for the next.
     */
    public void handleFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            handleDecode(new MultiFormatReader().decode(bitmap).getText());
        } catch (NotFoundException e) {
            CommonHelper.showToast(this, getString(R.string.qrcode_read_error), false);
            camera.requestFrame(frameCallback);
        }
    }

    /**
     * Looks up the order behind a meal code.
     */
    public void handleDecode(String mealCode) {
        if (mealCode.contains("user_token=")) {
            // A customer's code: their orders at this shop, billed as a scanned customer.
            Intent intent = new Intent(this, ACT_Customer.class).putExtra("QRCodeFlag", true)
                    .putExtra("user_token", mealCode.substring(mealCode.indexOf("user_token=") + 11));
            if (getCallingActivity() != null) {
                setResult(RESULT_OK, intent);
            } else {
                startActivity(intent);
            }
            finish();
            return;
        }
        scanPresenter.onNotice(mealCode);
    }

    @Override
    public void showOrderScan(OrderScanReqEntity orderScanReq) {
        Intent intent;
        if ("1".equals(orderScanReq.getIsDeptOrder())) {
            intent = new Intent(this, ACT_ScanOrganizationDetail.class);
            intent.putExtra("result", (Serializable) orderScanReq.getDetail());
            intent.putExtra("orderId", orderScanReq.getData().getId());
            intent.putExtra("companyName", orderScanReq.getData().getCompanyName());
            intent.putExtra("deptName", orderScanReq.getData().getDeptName());
        } else {
            intent = new Intent(this, ACT_OrderPersonDetail.class);
            intent.putExtra("DataBean", orderScanReq.getData().getId());
            intent.putExtra("result", orderScanReq.getData());
        }
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        CommonHelper.showToast(this, errorMsg, false);
        camera.requestFrame(frameCallback);
    }
}
