/*
 * Keeps the list of shown menus alongside a Handler that posts to the main thread's looper.
 */
package menus;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

/** The menus shown, outermost first. */
public final class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShownMenu> shownMenus = new ArrayList<>();
}
