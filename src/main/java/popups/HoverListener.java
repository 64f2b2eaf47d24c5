/*
 * Declares a receiver of hover enter and exit events for one entry of a menu.
 */
package popups;

import menus.MenuEntry;
import menus.MenuModel;

public interface HoverListener {
    void onHoverEnter(MenuModel menu, MenuEntry item);

    void onHoverExit(MenuModel menu, MenuEntry item);
}
