package example;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric cannot run EGL: GL 2.0 is taken as present, with no extensions. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {
    /**
     * Always true, so the backend treats GL 2.0 as present.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * Every extension query answers no.
     */
    @Implementation
    protected boolean supportsExtension(String extension) {
        return false;
    }
}
