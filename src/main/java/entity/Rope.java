package entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * The player's circle, drawn as two halves. position is the top of the visible circle and anchor
 * its bottom, where the halves are drawn; the track must pass between the two.
 */
public final class Rope {
    public final TextureRegion leftTexture, rightTexture;
    public final Vector2 position = new Vector2(),
            velocity = new Vector2(),
            gravity = new Vector2(),
            scratchA = new Vector2(),
            scratchB = new Vector2();
    public final Vector2 anchor;
    /** Transparent rows above and below the circle in its textures. */
    public int paddingTop, paddingBottom;

    public Rope(TextureRegion left, TextureRegion right, Vector2 anchorStart) {
        leftTexture = left;
        rightTexture = right;
        anchor = anchorStart;
    }

    /** Puts the anchor one visible circle height below the position. */
    public void update() {
        // Example: region height 100, paddingTop 10 and paddingBottom 6 put the anchor 84 below.
        // Only the left texture's height is used. anchor is the vector passed in, changed in
        // place.
        anchor.set(position.x, position.y - (leftTexture.getRegionHeight() - paddingTop - paddingBottom));
    }
}
