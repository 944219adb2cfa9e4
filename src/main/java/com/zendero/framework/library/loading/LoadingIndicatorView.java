/*
 * Custom view that draws an animated loading indicator, chosen from numbered drawer styles. The
 * constructors read the style number and colour from attributes, build one shared Paint and pick
 * the matching IndicatorDrawer, giving it this view as its host. onMeasure falls back to a 45dp
 * square, and the first onLayout starts the drawer's animation once. Each onDraw hands painting to
 * the drawer together with the shared paint.
 */
package com.zendero.framework.library.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zendero.framework.library.R;
import com.zendero.framework.library.loading.indicator.IndicatorDrawer;
import com.zendero.framework.library.loading.indicator.IndicatorStyle0;
import com.zendero.framework.library.loading.indicator.IndicatorStyle1;
import com.zendero.framework.library.loading.indicator.IndicatorStyle2;
import com.zendero.framework.library.loading.indicator.IndicatorStyle3;
import com.zendero.framework.library.loading.indicator.IndicatorStyle4;
import com.zendero.framework.library.loading.indicator.IndicatorStyle5;
import com.zendero.framework.library.loading.indicator.IndicatorStyle6;
import com.zendero.framework.library.loading.indicator.IndicatorStyle7;
import com.zendero.framework.library.loading.indicator.IndicatorStyle8;
import com.zendero.framework.library.loading.indicator.IndicatorStyle9;
import com.zendero.framework.library.loading.indicator.IndicatorStyle10;
import com.zendero.framework.library.loading.indicator.IndicatorStyle11;
import com.zendero.framework.library.loading.indicator.IndicatorStyle12;
import com.zendero.framework.library.loading.indicator.IndicatorStyle13;
import com.zendero.framework.library.loading.indicator.IndicatorStyle14;
import com.zendero.framework.library.loading.indicator.IndicatorStyle15;
import com.zendero.framework.library.loading.indicator.IndicatorStyle16;
import com.zendero.framework.library.loading.indicator.IndicatorStyle17;
import com.zendero.framework.library.loading.indicator.IndicatorStyle18;
import com.zendero.framework.library.loading.indicator.IndicatorStyle19;
import com.zendero.framework.library.loading.indicator.IndicatorStyle20;
import com.zendero.framework.library.loading.indicator.IndicatorStyle21;
import com.zendero.framework.library.loading.indicator.IndicatorStyle22;
import com.zendero.framework.library.loading.indicator.IndicatorStyle23;
import com.zendero.framework.library.loading.indicator.IndicatorStyle24;
import com.zendero.framework.library.loading.indicator.IndicatorStyle25;
import com.zendero.framework.library.loading.indicator.IndicatorStyle26;
import com.zendero.framework.library.loading.indicator.IndicatorStyle27;

/**
 * Widget including different animated loading indicators.
 */
public class LoadingIndicatorView extends View {

    public @interface Indicator {}

    /**
     * Read from the indicator_color attribute in initAttributes, defaulting to opaque white, and
     * copied into paint.
     */
    int indicatorColor;
    /**
     * Style number read from the indicator attribute; it is 0 when the attribute is absent, and
     * cases 0 to 27 select a drawer.
     */
    int indicatorType;

    /**
     * One fill-style, anti-aliased Paint built at construction and passed to the drawer on every
     * draw, so the drawer paints in indicatorColor.
     */
    Paint paint;


    IndicatorDrawer indicator;
    /**
     * Set on the first onLayout so that later layout passes do not start the animation again.
     */
    private boolean started;

    public LoadingIndicatorView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Multiplies dp by the display density and truncates toward zero; for example 45dp gives 90 px
     * at density 2.0 and 67 px at density 1.5 (67.5 truncated).
     */
    private int toPixels(int dp) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Resolves one dimension from a measure spec. EXACTLY takes the parent's size, AT_MOST takes
     * the smaller of the default and the limit, and UNSPECIFIED keeps the default. For example, a
     * default of 90 gives 60 under AT_MOST 60 and 90 under AT_MOST 200.
     */
    private int measureSize(int defSize, int measureSpec) {
        int result = defSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }


    /**
     * Every constructor calls this, so the attributes, paint and drawer exist before the first
     * measure, layout or draw. With the one-argument constructor attributeSet is null, so no XML
     * values are read.
     */
    private void initAttributes(AttributeSet attributeSet, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.AVLoadingIndicatorView);

        indicatorType = a.getInt(R.styleable.AVLoadingIndicatorView_indicator, 0);
        indicatorColor = a.getColor(R.styleable.AVLoadingIndicatorView_indicator_color, 0xFFffffff);
        // Recycled once both values have been copied out, and the TypedArray must not be read
        // after this.
        a.recycle();

        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        createIndicator();
    }

    /**
     * Maps each style number from 0 through 27 to the drawer class with the same number, then
     * registers this view as that drawer's host. Adding a style needs a new case here as well as
     * the matching import.
     */
    private void createIndicator() {
        switch (indicatorType) {
            case 0:
                indicator = new  IndicatorStyle0();
                break;
            case 1:
                indicator = new  IndicatorStyle1();
                break;
            case 2:
                indicator = new  IndicatorStyle2();
                break;
            case 3:
                indicator = new  IndicatorStyle3();
                break;
            case 4:
                indicator = new  IndicatorStyle4();
                break;
            case 5:
                indicator = new  IndicatorStyle5();
                break;
            case 6:
                indicator = new  IndicatorStyle6();
                break;
            case 7:
                indicator = new  IndicatorStyle7();
                break;
            case 8:
                indicator = new  IndicatorStyle8();
                break;
            case 9:
                indicator = new  IndicatorStyle9();
                break;
            case 10:
                indicator = new  IndicatorStyle10();
                break;
            case 11:
                indicator = new  IndicatorStyle11();
                break;
            case 12:
                indicator = new  IndicatorStyle12();
                break;
            case 13:
                indicator = new  IndicatorStyle13();
                break;
            case 14:
                indicator = new  IndicatorStyle14();
                break;
            case 15:
                indicator = new  IndicatorStyle15();
                break;
            case 16:
                indicator = new  IndicatorStyle16();
                break;
            case 17:
                indicator = new  IndicatorStyle17();
                break;
            case 18:
                indicator = new  IndicatorStyle18();
                break;
            case 19:
                indicator = new  IndicatorStyle19();
                break;
            case 20:
                indicator = new  IndicatorStyle20();
                break;
            case 21:
                indicator = new  IndicatorStyle21();
                break;
            case 22:
                indicator = new  IndicatorStyle22();
                break;
            case 23:
                indicator = new  IndicatorStyle23();
                break;
            case 24:
                indicator = new  IndicatorStyle24();
                break;
            case 25:
                indicator = new  IndicatorStyle25();
                break;
            case 26:
                indicator = new  IndicatorStyle26();
                break;
            case 27:
                indicator = new  IndicatorStyle27();
                break;
            default:
                break;
        }
        indicator.setHost(this);
    }

    /**
     * Package-private hook that only onLayout calls, once, to start the drawer's animation.
     */
    void startAnimation() {
        indicator.start();
    }

    /**
     * Package-private; paints the current frame through the drawer with the shared fill paint.
     */
    void drawIndicator(Canvas canvas) {
        indicator.draw(canvas, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    /**
     * By the time onLayout runs, the view has been measured and positioned, so the drawer starts
     * against real bounds. The started flag makes every later layout pass skip the start call.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!started) {
            started = true;
            startAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides default to 45dp. With an AT_MOST spec such as wrap_content on a density-3.0
        // screen, the view is 135 by 135 px unless the parent allows less.
        int width = measureSize(toPixels(45), widthMeasureSpec);
        int height = measureSize(toPixels(45), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
