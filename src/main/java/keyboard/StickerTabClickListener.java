/*
 * Tab click handler for the keyboard fragment: mode 0 selects the sticker category and any other
 * mode selects the text category. Both write the category to the view model and set the overlay,
 * then act only while isInitialized is false. Stickers switch at once, while text goes through a
 * permission request whose granted, denied and rationale callbacks decide what follows.
 */
package keyboard;

import android.view.View;

import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragment;
import com.alnolin.common.legolife.ui.interfaces.keyboard.KeyboardFragmentViewModel;
import com.alnolin.sdk.comments.model.CategoryType;

import app.databinding.KeyboardInputBinding;

import app.permission.PermissionManager;

import app.permission.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;

public final class StickerTabClickListener implements View.OnClickListener {

    public final KeyboardFragment keyboardFragment;
    public final KeyboardInputBinding binding;
    /**
     * 0 for stickers; every other value for text.
     */
    public final int mode;

    public StickerTabClickListener(KeyboardFragment keyboardFragment, KeyboardInputBinding keyboardInputBinding, int mode) {
        this.mode = mode;
        this.keyboardFragment = keyboardFragment;
        this.binding = keyboardInputBinding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        KeyboardInputBinding keyboardInputBinding = this.binding;
        KeyboardFragment keyboardFragment = this.keyboardFragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
                KeyboardFragmentViewModel keyboardViewModel = keyboardFragment.getKeyboardViewModel();
                CategoryType categoryType = CategoryType.STICKER;
                Intrinsics.checkNotNullParameter(categoryType, "category");
                // Written before the isInitialized check, so the view model records the tap even
                // when no switch runs.
                keyboardViewModel.category = categoryType;
                Intrinsics.checkNotNullExpressionValue(keyboardInputBinding, "binding");
                // Stickers show the overlay; the text branch hides it.
                keyboardInputBinding.overlay.setVisibility(View.VISIBLE);
                if (!keyboardFragment.isInitialized) {
                    keyboardFragment.switchCategory(keyboardInputBinding, categoryType, false, true);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(keyboardFragment, "this$0");
                KeyboardFragmentViewModel keyboardViewModel2 = keyboardFragment.getKeyboardViewModel();
                CategoryType categoryType3 = CategoryType.TEXT;
                Intrinsics.checkNotNullParameter(categoryType3, "category");
                keyboardViewModel2.category = categoryType3;
                Intrinsics.checkNotNullExpressionValue(keyboardInputBinding, "binding");
                keyboardInputBinding.overlay.setVisibility(View.GONE);
                if (!keyboardFragment.isInitialized) {
                    // The text branch does not call switchCategory here; that is left to the
                    // callback run when the permission is granted.
                    PermissionRequest.Builder builder = new PermissionRequest.Builder(2);
                    builder.setOnGranted(new ShowTextCategoryAction(keyboardInputBinding, keyboardFragment));
                    builder.setOnDenied(new HandlePermissionDeniedAction(keyboardFragment));
                    builder.setOnRationale(new HandlePermissionUndecidedAction(keyboardFragment));
                    // The request is built from the builder after all three callbacks are set, so
                    // they must be registered before this line.
                    PermissionRequest permissionRequest = new PermissionRequest(builder);
                    PermissionManager permissionManager = keyboardFragment.permissionManager;
                    // Throws UninitializedPropertyAccessException if permissionManager has not
                    // been set, and the request is then never handled.
                    if (permissionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
                        throw null;
                    }
                    permissionManager.handleAction(permissionRequest);
                    break;
                }
                break;
        }
    }
}
