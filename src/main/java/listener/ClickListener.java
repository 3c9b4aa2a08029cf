package listener;

import android.view.View;

/**
 * A view click listener that hands its source id to the binding that created it, so one
 * binding can tell its clickable views apart.
 */
public final class ClickListener implements View.OnClickListener {

    /** Receives the source id of each click. */
    public interface ClickCallback {
        void onClick(int sourceId);
    }

    public final ClickCallback callback;

    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
    }
}
