/*
 * Base activity that injects its members through the generated ActivityComponent once its context
 * becomes available, and only for a CommentingActivity.
 */
package com.alnolin.common.legolife.ui.interfaces.commenting;

import android.content.Context;

import app.auth2.BaseAuthActivity;

import app.databinding.ActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class CommentingActivityBase extends BaseAuthActivity {
    public boolean injected = false;

    public CommentingActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                CommentingActivityBase.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        // The flag makes repeated callbacks or direct calls inject at most once; the cast means
        // only a CommentingActivity may extend this class.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectCommentingActivity((CommentingActivity) this);
        }
    }
}
