package entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * The diamond on the track: its first frame while idle, the frames played once when active.
 */
public final class DiamondSprite {
    public final Animation<TextureRegion> animation;
    public final TextureRegion idleTexture;
    public Vector2 position = new Vector2();
    public float stateTime;

    @SuppressWarnings("unchecked")
    public DiamondSprite(Array frames) {
        // 0.15 s per frame, so four frames take 0.6 s.
        animation = new Animation<TextureRegion>(0.15f, (Array<TextureRegion>) frames);
        // frames must not be empty; Array.first throws on an empty array.
        idleTexture = (TextureRegion) frames.first();
    }
}
