package renlenia.overlay;

import androidx.lifecycle.f1_2;

import components.GeneratedComponentHolder;

import viewmodels.ViewModelFactories;

public abstract class RenleNiaOverlayBase extends androidx.appcompat.app.c_2 implements GeneratedComponentHolder {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RenleNiaOverlayBase() {
        // The listener is registered in the constructor so that injection happens as soon as a
        // context exists.
        addOnContextAvailableListener(new RenleNiaContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // With a volatile field and componentLock, only one manager is created, even when calls
        // race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final f1_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
