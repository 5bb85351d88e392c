/*
 * Draws a loading spinner of twelve round-capped bars around the center of the bounds, whose alpha
 * fades around the ring, and turns it in 30 degree jumps driven by a ValueAnimator. The bar path
 * is built in draw and cached against lastWidth and lastHeight, so it is rebuilt only when the
 * size changes. start registers this drawable as update listener and starts the animator; each
 * update stores a snapped angle in rotationAngle and invalidates, and stop removes the listeners
 * and cancels.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends SolidPaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;
    public Path path;

    public SpinnerDrawable() {
        path = new Path();
        // Values run linearly (null interpolator) from 30 to 3600 over 10 s, about ten turns per
        // cycle, repeating forever.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Bar thickness scales with width: at width 220 the radius is 10, giving a bar whose round
        // caps span x=160 to 220 at mid-height.
        float radius = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        canvas.rotate(rotationAngle, width / 2f, height / 2f);
        // Twelve bars, each rotated 30 degrees further; alpha climbs from 68 to 255 in steps of
        // 17, giving the fading tail.
        for (int i = 0; i < 12; i++) {
            int alpha = 17 * (i + 4);
            paint.setAlpha(alpha);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        rotationAngle = (int) animation.getAnimatedValue();
        // snap the rotation to whole 30 degree steps
        rotationAngle = (rotationAngle / 30) * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
