package animation;

import java.util.ArrayList;

import app.adapter.TypedHolder;

/**
 * An animation run by the tween manager (a kind 1 TypedHolder), which updates it every frame and
 * removes it once finished or cancelled, if removable.
 */
public abstract class TimedAnimation {
    /**
     * removable defaults to true. When it is false, the manager keeps a finished or cancelled
     * animation in its list.
     */
    public boolean finished, cancelled, removable = true;

    /**
     * Called every frame with that frame's time.
     */
    public abstract void update(float delta);

    public void dispose() {
    }

    /** Adds this animation to the manager's list, so the manager's step(delta) runs it. */
    @SuppressWarnings("unchecked")
    public void start(TypedHolder manager) {
        ((ArrayList<Object>) manager.target).add(this);
    }
}
