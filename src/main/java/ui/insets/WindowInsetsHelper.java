/*
 * Asks a WindowInsetsController, available from API level 30, to show the navigation bars.
 */
package ui.insets;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static void showNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.show(WindowInsets.Type.navigationBars());
    }
}
