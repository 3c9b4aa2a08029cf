/*
 * inject reaches the component through generatedComponent, whose manager is created under
 * componentLock. The injected flag limits injection to a single call.
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory.
 */
package picker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.upload.order.stickers.StickerPickerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the sticker picker: builds the activity component on first use and injects
 * StickerPickerActivity once its context is available.
 */
public abstract class StickerPickerBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StickerPickerBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. volatile makes a manager built on one thread visible to the
        // others, and the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second call made during injection does
            // nothing. The cast below requires this to be a StickerPickerActivity.
            injected = true;
            ((StickerPickerInjector) generatedComponent())
                    .injectStickerPickerActivity((StickerPickerActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
