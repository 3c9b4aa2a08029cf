package app.config;

import com.alnolin.sdk.core.util.LEGOConfigFileSource;

/**
 * Told where the configuration now applied came from, each time LegoConfigManager applies one
 * (its LEGO_CONFIG_UPDATED broadcast, received by installstate.ListenerReceiver).
 */
public interface ConfigFileSourceListener {
    void onFileSourceLoaded(LEGOConfigFileSource fileSource);
}
