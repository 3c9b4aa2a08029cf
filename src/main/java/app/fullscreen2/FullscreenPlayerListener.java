package app.fullscreen2;

import androidx.fragment.app.r_2;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import player.ControllerVisibilityHandler;

public final class FullscreenPlayerListener implements StyledPlayerView.ControllerVisibilityListener {
    public final FullScreenVideoFragment fragment;

    public FullscreenPlayerListener(FullScreenVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Relays controller visibility changes to whatever fragment.q() returns, but only when that
     * object implements ControllerVisibilityHandler.
     */
    @Override
    public final void onVisibilityChanged(int visibility) {
        // Forward the controller visibility to the host activity if it handles it.
        r_2 activity = this.fragment.q();
        ControllerVisibilityHandler handler;
        // A null result also fails instanceof, so the change is dropped without error.
        if (activity instanceof ControllerVisibilityHandler) {
            handler = (ControllerVisibilityHandler) activity;
        } else {
            handler = null;
        }
        if (handler != null) {
            handler.onControllerVisibilityChanged(visibility);
        }
    }
}
