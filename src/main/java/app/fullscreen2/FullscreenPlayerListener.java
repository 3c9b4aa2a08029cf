package app.fullscreen2;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.base.hilt.PositionListener;

public final class FullscreenPlayerListener implements StyledPlayerView.ControllerVisibilityListener {
    public final FullScreenVideoFragment fragment;

    public FullscreenPlayerListener(FullScreenVideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Relays controller visibility changes to whatever fragment.getActivity() returns, but only when
     * that object implements PositionListener.
     */
    @Override
    public final void onVisibilityChanged(int visibility) {
        // Forward the controller visibility to the host activity if it handles it.
        FragmentActivity activity = this.fragment.getActivity();
        PositionListener handler;
        // A null result also fails instanceof, so the change is dropped without error.
        if (activity instanceof PositionListener) {
            handler = (PositionListener) activity;
        } else {
            handler = null;
        }
        if (handler != null) {
            handler.onPosition(visibility);
        }
    }
}
