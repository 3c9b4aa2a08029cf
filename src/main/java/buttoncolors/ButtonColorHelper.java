package buttoncolors;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alnolin.common.legolife.ui.interfaces.LegoLifeButton;

/**
 * Colours a LegoLifeButton's icon from a data-binding layout: the pressed colour is a resource read
 * against the given view, the normal colour comes already resolved.
 */
public final class ButtonColorHelper {

    private ButtonColorHelper() {
    }

    public static void setPressedColor(View view, int pressedColorRes, LegoLifeButton button, Integer iconColor) {
        button.setIconColors(iconColor, ContextCompat.getColor(view.getContext(), pressedColorRes));
    }
}
