// Stand-in for support-dynamic-animation's android.support.animation.SpringAnimation (not served here): moves a view property to its final position with a damped spring.
package android.support.animation;

import android.util.Property;
import android.view.View;
import android.view.animation.AnimationUtils;

public class SpringAnimation {
    /** The library's defaults: STIFFNESS_MEDIUM and DAMPING_RATIO_MEDIUM_BOUNCY, for a unit mass. */
    private static final float STIFFNESS = 1500f;
    private static final float DAMPING_RATIO = 0.5f;
    private static final int SUBSTEPS = 4;

    private final View view;
    private final Property<View, Float> property;
    private final float finalPosition;
    private float velocity;
    private long lastFrameTime;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            doFrame();
        }
    };

    public SpringAnimation(View view, Property<View, Float> property, float finalPosition) {
        this.view = view;
        this.property = property;
        this.finalPosition = finalPosition;
    }

    /**
     * The support library throws an AndroidRuntimeException when start or cancel runs off the main
     * thread; this stub makes no thread check, so calls from other threads go through.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        velocity = 0;
        lastFrameTime = AnimationUtils.currentAnimationTimeMillis();
        view.postOnAnimation(frame);
    }

    public void cancel() {
        running = false;
        view.removeCallbacks(frame);
    }

    private void doFrame() {
        if (!running) {
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float h = Math.min(now - lastFrameTime, 64) / 1000f / SUBSTEPS;
        lastFrameTime = now;
        float x = property.get(view);
        float damping = 2 * DAMPING_RATIO * (float) Math.sqrt(STIFFNESS);
        for (int i = 0; i < SUBSTEPS; i++) {
            float acceleration = -STIFFNESS * (x - finalPosition) - damping * velocity;
            velocity += acceleration * h;
            x += velocity * h;
        }
        if (Math.abs(velocity) < 1f && Math.abs(x - finalPosition) < 0.5f) {
            property.set(view, finalPosition);
            running = false;
            return;
        }
        property.set(view, x);
        view.postOnAnimation(frame);
    }
}
