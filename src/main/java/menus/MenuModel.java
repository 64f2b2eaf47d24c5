/*
 * Declares an empty menu base class that entries and shown menus refer to.
 */
package menus;

public class MenuModel {
}
