/*
 * Applies a deferred change to a cascading popup's list of open menus. When run, it removes the
 * menu given as next, along with every menu opened after it. It then opens the item's submenu, if
 * it has one. The held holder must wrap a CascadingPopup.
 */
package actions;

import app.adapter.TypedHolder;
import java.util.List;
import menus.CascadingPopup;
import menus.MenuEntry;
import menus.MenuModel;
import menus.ShownMenu;

public final class PendingAction implements Runnable {
    private final TypedHolder holder;
    private final ShownMenu next;
    private final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public PendingAction(TypedHolder holder, ShownMenu next, MenuEntry item, MenuModel menu, int kind, boolean flag) {
        this.holder = holder;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    /** Kind 11, the only one: closes the deeper menu (and those past it), then opens the item's submenu. */
    @Override
    public void run() {
        final List<ShownMenu> shown = ((CascadingPopup) holder.target).shownMenus;
        final int at = shown.indexOf(next);
        if (at >= 0) {
            // Clearing the subList view removes next and everything after it from the underlying
            // list. When next is not open, indexOf returns -1 and nothing is removed.
            shown.subList(at, shown.size()).clear();
        }
        // An item without a submenu only closes the deeper menus.
        if (item.submenu != null) {
            shown.add(new ShownMenu(item.submenu));
        }
    }
}
