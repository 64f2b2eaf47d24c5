/*
 * Declares a menu item that holds the MenuModel of its submenu.
 */
package menus;

public final class MenuEntry {
    public final MenuModel submenu;

    public MenuEntry(MenuModel submenu) {
        this.submenu = submenu;
    }
}
