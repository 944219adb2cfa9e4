/*
 * Custom on/off switch drawn on a canvas as a rounded track with a circular thumb. The state field
 * uses 1 for closed, 4 for open and 2 or 3 in between, and setState keeps the previous value so
 * onDraw can pick the thumb's path from the pair. A tap, animateOpened or setOpened changes the
 * state, and onSizeChanged computes all geometry. onDraw lowers two progress counters one step per
 * frame and redraws until both reach 0. The opened flag survives instance-state saving, and
 * animateOpened also writes it to preferences.
 */
package com.zendero.shop.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.R;

public class SwitchView extends View {
    /**
     * Each frame lowers a counter by this amount, so an animation that starts at 1 lasts about ten
     * frames.
     */
    private static final float PRESS_STEP = 0.1f;
    private static final float TOGGLE_STEP = 0.1f;
    private static final int DEFAULT_PRIMARY_COLOR = 0xFF4BD763;
    private static final int DEFAULT_SECONDARY_COLOR = 0xFF3AC652;

    private static final float ASPECT_RATIO = 0.68f;
    /**
     * The gap between half the diameter and this scaled radius, doubled, becomes strokeWidth.
     */
    private static final float THUMB_SCALE_RATIO = 0.95f;

    /**
     * A factor of 2 returns the input to the fourth power, so 0.5 gives 0.0625, and positions
     * change fast at first and settle slowly as the counters fall.
     */
    private final AccelerateInterpolator interpolator = new AccelerateInterpolator(2);
    /**
     * Only 1 and 4 accept taps; state minus lastState selects the thumb's path in getTranslationX.
     */
    private int state;
    private int lastState;
    private final Paint paint = new Paint();
    private final Path trackPath = new Path();
    private final Path thumbPath = new Path();
    private final RectF thumbRect = new RectF();
    /**
     * These are the thumb's left edges at the open and closed rest positions, plus points
     * thumbInset short of each that are used by the intermediate states.
     */
    private float openX;
    private float nearOpenX;
    private float closedX;
    private float nearClosedX;
    private int trackLeft;
    private int trackRight;
    private int trackTop;
    private int trackBottom;

    private int viewWidth;
    private int viewHeight;
    /**
     * Both counters are set to 1 when a change starts and fall toward 0 in onDraw: pressProgress
     * drives the thumb's slide and stretch, and toggleProgress drives the white cover over the
     * track.
     */
    private float pressProgress;
    private float toggleProgress;
    private float thumbInset;
    private float thumbLeft;
    private float thumbRight;
    private float thumbTop;
    private float thumbBottom;
    private float thumbRadius;


    private int onColor;
    private int borderColor;
    private boolean shadowVisible;

    private float trackWidth;
    private float trackHeight;
    private boolean layoutValid = false;

    private float leftBound;
    private float topBound;
    private float rightBound;
    private float bottomBound;
    private float centerX;
    private float centerY;
    private float strokeWidth;
    private float thumbOffsetY;
    private float diameter;

    private boolean opened;
    /**
     * This scale shrinks the white cover's height by one strokeWidth, so a rim of the track colour
     * stays visible around it.
     */
    private float scaleRatio;
    private RadialGradient shadowGradient;

    public static interface OnStateChangedListener {
        public void onOpened(SwitchView v);

        public void onClosed(SwitchView v);
    }

    /**
     * The default listener calls animateOpened again, but onTouchEvent has already moved state to
     * the target, so the second call only stores the preference again.
     */
    private OnStateChangedListener listener = new OnStateChangedListener() {
        @Override
        public void onOpened(SwitchView v) {
            animateOpened(true);
        }

        @Override
        public void onClosed(SwitchView v) {
            animateOpened(false);
        }

    };

    public SwitchView(Context context) {
        this(context, null);
    }

    private PreferenceHelper stateHelper;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        stateHelper = new PreferenceHelper(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Styleable indices are 0 for the shadow, 1 for the on colour, 2 for the border colour and
        // 3 for the initial opened flag. Starting with lastState equal to state makes the first
        // draw place the thumb at rest.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        onColor = array.getColor(1, DEFAULT_PRIMARY_COLOR);
        borderColor = array.getColor(2, DEFAULT_SECONDARY_COLOR);
        shadowVisible = array.getBoolean(0, true);
        opened = array.getBoolean(3, false);
        state=opened?4:1;
        lastState=state;
        array.recycle();

        // Only when both colours are left at their defaults, Lollipop and later take colorPrimary
        // and colorPrimaryDark from the theme, each only if it resolves to non-zero data.
        if ((onColor == DEFAULT_PRIMARY_COLOR) && (borderColor == DEFAULT_SECONDARY_COLOR)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TypedValue value = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
                    if (value.data != 0) {
                        onColor = value.data;
                    }
                    TypedValue value1 = new TypedValue();
                    context.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value1, true);
                    if (value1.data != 0) {
                        borderColor = value1.data;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Joins two half-circles into a pill. The left half stays at thumbLeft, and the right half
     * shifts by thumbInset times progress, so progress 0 draws a circle and 1 a shape thumbInset
     * wider. It depends on the top and bottom that onSizeChanged set on thumbRect.
     */
    private void buildThumbPath(float progress) {
        thumbPath.reset();
        thumbRect.left = thumbLeft + strokeWidth / 2;
        thumbRect.right = thumbRight-strokeWidth / 2;
        thumbPath.arcTo(thumbRect, 90, 180);
        thumbRect.left = thumbLeft + thumbInset * progress + strokeWidth / 2;
        thumbRect.right = thumbRight + thumbInset * progress - strokeWidth / 2;
        thumbPath.arcTo(thumbRect, 270, 180);
        thumbPath.close();
    }

    /**
     * opened changes only on reaching 4 or 1, so states 2 and 3 keep the old value, and
     * postInvalidate lets this run from any thread.
     */
    private void setState(int newState) {
        if (!opened && newState == 4) {
            opened = true;
        } else if (opened && newState == 1) {
            opened = false;
        }
        lastState = state;
        state = newState;
        postInvalidate();
    }

    /**
     * Picks the thumb's left edge from state minus lastState and interpolates it by progress,
     * which falls from 1 to 0; the result is returned relative to closedX because the thumb path
     * is built at thumbLeft, which equals closedX. Opening by tap goes 1, 2, 4, giving 2 with
     * state 4, so the thumb runs from closedX to openX. Closing goes 4 to 1, giving -3, which runs
     * from openX back to closedX.
     */
    private float getTranslationX(float progress) {
        float left = 0;
        switch (state - lastState) {
            case -3:
                left = closedX + (openX - closedX) * progress;
                break;
            case -2:
                if (state == 1) {
                    left = closedX + (nearOpenX - closedX) * progress;
                } else if (state == 2) {
                    left = nearClosedX + (openX - nearClosedX) * progress;
                }
                break;
            case -1:
                if (state == 3) {
                    left = nearOpenX + (openX - nearOpenX) * progress;
                } else if (state == 1) {
                    left = closedX;
                }
                break;
            case 1:
                if (state == 2) {
                    left = closedX;
                } else if (state == 4) {
                    left = openX - (openX - nearOpenX) * progress;
                }
                break;
            case 2:
                if (state == 4) {
                    left = openX - (openX - closedX) * progress;
                } else if (state == 4) {
                    left = nearOpenX - (nearOpenX - closedX) * progress;
                }
                break;
            case 3:
                left = openX - (openX - closedX) * progress;
                break;
            default:
                if (state == 1) {
                    left = closedX;
                } else if (state == 4) {
                    left = openX;
                }
                break;
        }
        return left - closedX;
    }

    /**
     * The flag is stored under "toggleState" even when nothing changes. toggleProgress restarts
     * only when crossing from 1 or 2 to 4, or from 4 or 3 to 1, while pressProgress always
     * restarts so the thumb slides.
     */
    public void animateOpened(boolean opened) {
        stateHelper.putBoolean("toggleState",opened);
        int newState = opened ? 4 : 1;
        if (newState != state) {
            if (newState == 4 && (state == 1 || state == 2) ||
                    newState == 1 && (state == 4 || state == 3)) {
                toggleProgress = 1;
            }
            pressProgress = 1;
            setState(newState);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layoutValid) {
            paint.setAntiAlias(true);
            boolean isOpened = (state == 4 || state == 3);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isOpened ? onColor : 0xffe3e3e3);
            canvas.drawPath(trackPath, paint);
            // The counters step down and clamp at 0, so 1 goes to 0.9, then 0.8, and so on.
            toggleProgress = toggleProgress - TOGGLE_STEP > 0 ? toggleProgress - TOGGLE_STEP : 0;
            pressProgress = pressProgress - PRESS_STEP > 0 ? pressProgress - PRESS_STEP : 0;
            float toggleOutSquare = interpolator.getInterpolation(toggleProgress);
            float pressOutSquare = interpolator.getInterpolation(pressProgress);
            // The white cover shrinks to nothing as the switch opens and grows back as it closes.
            // It is scaled about a pivot that slides between centerX and rightBound minus
            // thumbRadius.
            float trackScale = isOpened ? toggleOutSquare : 1 - toggleOutSquare;
            float translationX = (isOpened ? 1 - toggleOutSquare : toggleOutSquare) * (rightBound - centerX - thumbRadius);
            canvas.save();
            canvas.scale(trackScale * scaleRatio, trackScale * scaleRatio, translationX + centerX,
                    centerY);
            paint.setColor(Color.WHITE);
            canvas.drawPath(trackPath, paint);
            canvas.restore();
            canvas.save();
            // The shadow is drawn thumbOffsetY lower, and the canvas is shifted back up before the
            // white fill and border are drawn.
            canvas.translate(getTranslationX(pressOutSquare), thumbOffsetY);
            // In states 2 and 3 the stretch runs the other way, growing from circle to full
            // stretch as pressProgress falls.
            buildThumbPath(state == 3 || state == 2 ? 1 - pressOutSquare : pressOutSquare);
            if (shadowVisible) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                paint.setShader(shadowGradient);
                canvas.drawPath(thumbPath, paint);
                paint.setShader(null);
            }
            canvas.translate(0,-thumbOffsetY);
            canvas.scale(0.98f, 0.98f, diameter / 2, diameter / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawPath(thumbPath, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * 0.5f);
            paint.setColor(isOpened ? borderColor : 0xFFBFBFBF);
            canvas.drawPath(thumbPath, paint);
            canvas.restore();
            paint.reset();
            if (toggleProgress > 0 || pressProgress > 0) {
                invalidate();
            }
        }
    }

    /**
     * Without an exact width the view asks for 56 dp plus horizontal padding, and without an exact
     * height it asks for that width times 0.68 plus vertical padding, each capped by an AT_MOST
     * size. At density 2 with no padding this gives a width of 112 and a height of (int) 76.16 =
     * 76.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desireWidth;
        int desiredHeight;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            desireWidth = widthSize;
        } else {
            final int padding = getPaddingLeft() + getPaddingRight();
            desireWidth = (int) (56 * getResources().getDisplayMetrics().density + 0.5f) + padding;
            if (widthMode == MeasureSpec.AT_MOST) {
                desireWidth = Math.min(desireWidth, widthSize);
            }
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSize;
        } else {
            final int padding = getPaddingTop() + getPaddingBottom();
            desiredHeight = (int) (desireWidth * ASPECT_RATIO) + padding;
            if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredHeight, heightSize);
            }
        }
        setMeasuredDimension(desireWidth, desiredHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires a SavedState produced by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        opened = savedState.opened;
        this.state = opened ? 4 : 1;
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.opened = this.opened;
        return savedState;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewWidth = w;
        viewHeight = h;
        // Geometry is computed only when the view is larger than its padding in both directions;
        // otherwise onDraw draws nothing.
        layoutValid = viewWidth > getPaddingLeft() + getPaddingRight() && viewHeight > getPaddingTop() + getPaddingBottom();
        if (layoutValid) {
            final int contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            final int contentHeight = viewHeight - getPaddingTop() - getPaddingBottom();
            // Fits a track whose height is 0.68 times its width into the content area and centres
            // it along the axis with spare room. With a 200x100 content area, 136 is not below
            // 100, so the track is 100 tall and diff = (int)(200 - 147.06) = 52, which leaves 26
            // px on each side.
            if (contentWidth * ASPECT_RATIO < contentHeight) {
                trackLeft = getPaddingLeft();
                trackRight = viewWidth - getPaddingRight();
                int diff = (int) (contentHeight - contentWidth * ASPECT_RATIO);
                trackTop = getPaddingTop() + diff / 2;
                trackBottom = getHeight() - getPaddingBottom() - diff / 2;
            } else {
                int diff = (int) (contentWidth - contentHeight / ASPECT_RATIO);
                trackLeft = getPaddingLeft() + diff / 2;
                trackRight = getWidth() - getPaddingRight() - diff / 2;
                trackTop = getPaddingTop();
                trackBottom = getHeight() - getPaddingBottom();
            }
            // The track is inset 9% top and bottom, and the same amount drops the shadow. A 100 px
            // track gives 9 px, leaving a trackHeight and thumb diameter of 82.
            thumbOffsetY = (int) ((trackBottom - trackTop) * 0.09f);
            leftBound = trackLeft;
            topBound = trackTop + thumbOffsetY;
            rightBound = trackRight;
            bottomBound = trackBottom - thumbOffsetY;
            trackWidth = rightBound - leftBound;
            trackHeight = bottomBound - topBound;

            centerX = (rightBound + leftBound) / 2;
            centerY = (bottomBound + topBound) / 2;
            thumbLeft = leftBound;
            thumbTop = topBound;
            thumbBottom = bottomBound;
            diameter = bottomBound - topBound;
            thumbRight = thumbLeft + diameter;
            float diameterHalf = diameter / 2;
            // Continuing the example, the radius is 41 x 0.95 = 38.95, thumbInset is 7.79,
            // strokeWidth is 4.1 and scaleRatio is 1 - 4.1/82 = 0.95.
            thumbRadius = diameterHalf * THUMB_SCALE_RATIO;
            thumbInset = thumbRadius * 0.2f;
            strokeWidth = (diameterHalf - thumbRadius) * 2;
            openX = rightBound - diameter;
            nearOpenX = openX - thumbInset;
            closedX = leftBound;
            nearClosedX = closedX + thumbInset;

            scaleRatio = 1 - strokeWidth / trackHeight;

            trackPath.reset();
            RectF rect = new RectF();
            rect.top = topBound;
            rect.bottom = bottomBound;
            rect.left = leftBound;
            rect.right = leftBound + trackHeight;
            trackPath.arcTo(rect, 90, 180);
            rect.left = rightBound - trackHeight;
            rect.right = rightBound;
            trackPath.arcTo(rect, 270, 180);
            trackPath.close();

            thumbRect.left = thumbLeft;
            thumbRect.right = thumbRight;
            thumbRect.top = thumbTop + strokeWidth / 2;
            thumbRect.bottom = thumbBottom - strokeWidth / 2;
            float centerX = (thumbRight + thumbLeft) / 2;
            float centerY = (thumbBottom + thumbTop) / 2;
            // The gradient fades from black at the thumb's rest centre to transparent at
            // thumbRadius, and it follows the canvas translation in onDraw.
            shadowGradient = new RadialGradient(centerX, centerY, thumbRadius, 0xFF000000, 0,
                    Shader.TileMode.CLAMP);
        }
    }

    private Context context;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps are handled only at rest in state 1 or 4 while at least one counter is 0. Returning
        // true on down is what lets the up event arrive.
        if ((state == 4 || state == 1) && (toggleProgress * pressProgress == 0)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_UP:
                    lastState = state;
                    pressProgress = 1;
                    // A closed switch passes through state 2 so that animateOpened restarts
                    // toggleProgress and getTranslationX sees the 1, 2, 4 path. The listener runs
                    // after the animation has begun.
                    if (state == 1) {
                        setState(2);
                        animateOpened(true);
                        listener.onOpened(SwitchView.this);
                    } else if (state == 4) {
                        animateOpened(false);
                        listener.onClosed(SwitchView.this);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A replacement listener drops the default's second animateOpened call, but the tap still
     * animates because onTouchEvent calls animateOpened itself.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("The listener can not be null!");
        }
        this.listener = listener;
    }

    /**
     * The state changes without a preference write or a listener call, and both counters keep
     * their values, so when they are 0 the thumb and colours switch at once.
     */
    public void setOpened(boolean opened) {
        int newState = opened ? 4 : 1;
        if (newState != state) {
            setState(newState);
        }
    }

    public void setShadow(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
        invalidate();
    }

    /**
     * Only the opened flag is kept, written to the parcel as 1 or 0 after the parent state and
     * read back in the same order.
     */
    @SuppressLint("ParcelCreator")
    static final class SavedState extends BaseSavedState {
        private boolean opened;
        SavedState(Parcelable parcelable) {
            super(parcelable);
        }
        private SavedState(Parcel in) {
            super(in);
            opened = in.readInt() == 1;
        }
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(opened ? 1 : 0);
        }
    }
}
