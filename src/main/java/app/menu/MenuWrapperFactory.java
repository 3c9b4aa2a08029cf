/*
 * Gives each compat menu item or sub menu one wrapper object and hands back that same wrapper on
 * every later call, using two maps that are created on first use. Items and sub menus that are not
 * compat types are returned unchanged.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import collections.CompactMap;

import compatmenu.CompatMenuItem;
import compatmenu.CompatSubMenu;

/**
 * Wraps compat menu items and sub menus, reusing the wrapper created for each one.
 */
public abstract class MenuWrapperFactory {

    public final Context context;
    public CompactMap<CompatMenuItem, MenuItem> menuItemCache;
    public CompactMap<CompatSubMenu, SubMenu> subMenuCache;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof CompatMenuItem) {
            CompatMenuItem supportMenuItem = (CompatMenuItem) menuItem;
            // Created lazily, so a factory that never wraps an item allocates no map.
            if (this.menuItemCache == null) {
                this.menuItemCache = new CompactMap<>();
            }

            // A null result means no wrapper exists yet for this item.
            MenuItem wrappedMenuItem = this.menuItemCache.getOrDefault(supportMenuItem, null);
            if (wrappedMenuItem == null) {
                // A new wrapper is built with the factory's context and cached, so repeated calls
                // return the same object.
                wrappedMenuItem = new ChallengeTouchListener(context, supportMenuItem);
                this.menuItemCache.put(supportMenuItem, wrappedMenuItem);
            }

            return wrappedMenuItem;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof CompatSubMenu) {
            CompatSubMenu supportSubMenu = (CompatSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new CompactMap<>();
            }

            SubMenu wrappedSubMenu = this.subMenuCache.getOrDefault(supportSubMenu, null);
            if (wrappedSubMenu == null) {
                // Sub menus follow the same rule as items, keeping a separate map.
                wrappedSubMenu = new FeedViewModel(context, supportSubMenu);
                this.subMenuCache.put(supportSubMenu, wrappedSubMenu);
            }

            return wrappedSubMenu;
        }
        return subMenu;
    }

}
