package tutorial;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.auth2.BaseAuthActivity;
import app.databinding.ActivityComponent;

import com.alnolin.common.legolife.ui.interfaces.onboarding.tutorialdetail.OldTutorialDetailActivity;

public abstract class TutorialBaseActivity extends BaseAuthActivity {
    public boolean injected = false;

    public TutorialBaseActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                TutorialBaseActivity.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectOldTutorialDetailActivity((OldTutorialDetailActivity) this);
        }
    }
}
