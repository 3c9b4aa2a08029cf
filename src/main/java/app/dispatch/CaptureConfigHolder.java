/*
 * Wraps a Config behind the ConfigHolder interface and provides a Builder that gathers option
 * values in a MutableOptions and turns them into a new holder on build. Builder.create also
 * registers a LambdaDispatcher with caseId 0 as an option callback on the base config, with the
 * builder as owner and the base config as payload.
 */
package app.dispatch;

import camera.bundle.ConfigBuilder;
import camera.config.Config;
import camera.config.ConfigHolder;
import camera.config.MutableOptions;
import camera.config.Options;
import camera.config.OptionsFactory;

public class CaptureConfigHolder implements ConfigHolder {
    public final Config config;

    public CaptureConfigHolder(Config config) {
        super();
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        return config;
    }

    public static final class Builder implements ConfigBuilder<CaptureConfigHolder> {
        /**
         * Filled through the option callback registered in create and read only when build is
         * called, so build reflects whatever has been inserted by then.
         */
        public final MutableOptions values = MutableOptions.create();

        public Builder() {
            super();
        }

        public static Builder create(Config baseConfig) {
            Builder builder = new Builder();
            baseConfig.addOptionCallback(new LambdaDispatcher(builder, 0, baseConfig));
            return builder;
        }

        public final CaptureConfigHolder build() {
            return new CaptureConfigHolder(OptionsFactory.build(values));
        }

        @Override
        public final Options getDefaultOptions() {
            throw null;
        }
    }
}
