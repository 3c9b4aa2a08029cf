package app.databinding;

import android.app.Application;

import com.alnolin.common.legolife.LEGOLifeApplication;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class HiltApplicationBase extends Application implements ComponentHolder {
    public final d_2 componentManager = new d_2(new e_2() {});
    public boolean isInjected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()  {
        // inject the application only once
        if (!isInjected) {
            // The flag is set before initialize is called, so injection is attempted at most once
            // per instance.
            isInjected = true;
            ((AppInitializer) generatedComponent()).initialize((LEGOLifeApplication) this);
        }
            // Runs on every onCreate, after injection whenever that happens.
            super.onCreate();
    }
}
