package effect;

import com.badlogic.gdx.graphics.Color;

import animation.TimedAnimation;

/**
 * Moves a colour's r, g, b linearly from their values at creation to targetValues over the
 * duration.
 */
public final class ColorTween extends TimedAnimation {
    /**
     * Defaults to 0, so without setting these the colour fades to black.
     */
    public final float[] targetValues = new float[3];
    public final Color color;
    public final int tweenType;
    public final float duration;
    public final float[] startValues;
    public float elapsed;

    private ColorTween(Color color, int tweenType, float duration) {
        this.color = color;
        this.tweenType = tweenType;
        this.duration = duration;
        // Captured at creation, not at start, so a change to the colour in between is overwritten.
        startValues = new float[] {color.r, color.g, color.b};
    }

    /** A tween of the target's r, g, b (tweenType 1); set targetValues, then start it. */
    public static ColorTween to(Color target, int tweenType, float duration) {
        return new ColorTween(target, tweenType, duration);
    }

    @Override
    public void update(float delta) {
        if (finished || cancelled) return;
        elapsed += delta;
        // Clamped to 1. With duration 0.5 and elapsed 0.25, t is 0.5, halfway. A zero duration
        // finishes on the first positive delta. Alpha is never touched.
        final float t = Math.min(1f, elapsed / duration);
        color.r = startValues[0] + (targetValues[0] - startValues[0]) * t;
        color.g = startValues[1] + (targetValues[1] - startValues[1]) * t;
        color.b = startValues[2] + (targetValues[2] - startValues[2]) * t;
        finished = t >= 1f;
    }
}
