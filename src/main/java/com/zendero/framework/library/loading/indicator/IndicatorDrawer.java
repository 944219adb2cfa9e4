package com.zendero.framework.library.loading.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a loading indicator into its host view and redraws the host while it animates: count
 * items laid out in a row, a ring, a square grid or as bars, each animated by scale, fade, bounce
 * or a spin of the whole figure. The styles differ only in these numbers.
 */
public abstract class IndicatorDrawer {

	protected static final int ROW = 0;
	protected static final int RING = 1;
	protected static final int GRID = 2;
	protected static final int BARS = 3;

	protected static final int SCALE = 0;
	protected static final int FADE = 1;
	protected static final int BOUNCE = 2;
	protected static final int SPIN = 3;

	private final int count;
	private final int arrangement;
	private final int effect;
	private final long duration;

	private View host;
	private ValueAnimator animator;
	/**
	 * 0 to 1 through one animation cycle.
	 */
	private float progress;

	protected IndicatorDrawer(int count, int arrangement, int effect, long duration) {
		this.count = count;
		this.arrangement = arrangement;
		this.effect = effect;
		this.duration = duration;
	}

	public void setHost(View host) {
		this.host = host;
	}

	/**
	 * Runs the animation while the host is attached to a window: it stops on detach and resumes
	 * on the next attach.
	 */
	public void start() {
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(duration);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				progress = (Float) animation.getAnimatedValue();
				host.invalidate();
			}
		});
		host.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				if (!animator.isStarted()) {
					animator.start();
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				animator.cancel();
			}
		});
		animator.start();
	}

	public void draw(Canvas canvas, Paint paint) {
		float w = host.getWidth();
		float h = host.getHeight();
		int alpha = paint.getAlpha();
		canvas.save();
		if (effect == SPIN) {
			canvas.rotate(progress * 360f, w / 2, h / 2);
		}
		for (int i = 0; i < count; i++) {
			// Each item runs 1/count of a cycle behind the one before, so the motion travels along them.
			float phase = (progress + 1f - (float) i / count) % 1f;
			float wave = (float) (0.5 + 0.5 * Math.sin(2 * Math.PI * phase));
			float scale = effect == SCALE ? 0.3f + 0.7f * wave
					: effect == SPIN ? 0.4f + 0.6f * (i + 1) / count : 1f;
			float shift = effect == BOUNCE ? 2 * wave - 1 : 0f;
			paint.setAlpha(effect == FADE ? (int) (alpha * (0.2f + 0.8f * wave)) : alpha);
			drawItem(canvas, paint, i, w, h, scale, shift);
		}
		paint.setAlpha(alpha);
		canvas.restore();
	}

	/**
	 * shift, from -1 to 1, moves the item up or down by about its own size.
	 */
	private void drawItem(Canvas canvas, Paint paint, int i, float w, float h, float scale, float shift) {
		float size = Math.min(w, h);
		switch (arrangement) {
			case ROW: {
				float slot = w / count;
				float r = Math.min(slot, h) / 3;
				canvas.drawCircle(slot * (i + 0.5f), h / 2 + shift * r, r * scale, paint);
				break;
			}
			case RING: {
				float r = size / 10;
				double angle = 2 * Math.PI * i / count;
				float radius = size / 2 - r + shift * r / 2;
				canvas.drawCircle(w / 2 + radius * (float) Math.cos(angle),
						h / 2 + radius * (float) Math.sin(angle), r * scale, paint);
				break;
			}
			case GRID: {
				int n = (int) Math.round(Math.sqrt(count));
				float cell = size / n;
				float r = cell / 3;
				float left = (w - size) / 2;
				float top = (h - size) / 2;
				canvas.drawCircle(left + cell * (i % n + 0.5f), top + cell * (i / n + 0.5f) + shift * r / 2,
						r * scale, paint);
				break;
			}
			default: {
				float slot = w / count;
				float barHeight = h * 0.8f * scale;
				float top = (h - barHeight) / 2 + shift * h / 10;
				canvas.drawRect(slot * i + slot * 0.2f, top, slot * (i + 0.8f), top + barHeight, paint);
				break;
			}
		}
	}
}
