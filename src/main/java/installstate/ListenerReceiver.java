package installstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolin.sdk.core.util.LEGOConfigFileSource;
import app.config.ConfigFileSourceListener;

/** Kind 0 forwards broadcasts to a StateUpdateManager, any other kind handles config updates. */
public final class ListenerReceiver extends BroadcastReceiver {
    /**
     * Set only by the constructors: 0 means target is a StateUpdateManager, 1 means a
     * ConfigFileSourceListener. The casts in onReceive depend on this pairing.
     */
    public final int kind;
    public final Object target;

    public ListenerReceiver(StateUpdateManager manager) {
        this.kind = 0;
        this.target = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.kind != 0) {
            // The action is matched ignoring case. A config broadcast without the source key is
            // dropped silently.
            if (intent.getAction().equalsIgnoreCase("com.alnolin.sdk.core.LEGO_CONFIG_UPDATED")) {
                if (intent.getExtras().containsKey("com.alnolin.sdk.core.CONFIG_FILE_SOURCE_KEY")) {
                    ((ConfigFileSourceListener) this.target).onFileSourceLoaded((LEGOConfigFileSource)intent.getExtras().getSerializable("com.alnolin.sdk.core.CONFIG_FILE_SOURCE_KEY"));
                }
            }
        } else {
            ((StateUpdateManager)this.target).handleBroadcast(context, intent);
        }

    }

    public ListenerReceiver(ConfigFileSourceListener handler) {
        this.kind = 1;
        this.target = handler;
    }
}
