package com.alnolin.common.legolife.ui.interfaces;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.databinding.ActivityComponent;
import app.databinding.ActivityInjectors;
import app.auth2.BaseAuthActivity;
import app.auth2.MainActivity;
import com.alnolin.common.legolife.ui.dialogs.ConfirmDialog;

public abstract class BaseActivity extends BaseAuthActivity {
    public boolean injected = false;

    public BaseActivity() {
        _initHiltInternal();
    }

    // Injects dependencies as soon as the activity has a context.
    public final void _initHiltInternal() {


            addOnContextAvailableListener(new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    BaseActivity.this.inject();
                }
            });

    }

    @Override
    public void inject() {
        // The flag makes injection run once even if the context callback fires again. This fills
        // the members every BaseAuthActivity has; a screen with its own injector overrides this.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjectors) generatedComponent()).injectLegoTrackedActivity(this);
        }
    }

    // Targets of the incentive dialogs' listeners (infrastructure/utils): each starts the LEGO ID flow it names.
    public void openCreateProfile() {
        presentRegistration(false);
    }

    public void openLegoIdSignIn() {
        presentLogin(false);
    }

    public void startAccountLink() {
        presentVPC(false);
    }

    public void dismissDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getSimpleName());
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
