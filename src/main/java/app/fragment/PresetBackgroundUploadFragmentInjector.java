package app.fragment;

import com.alnolin.common.legolife.feature.upload.presetbackground.PresetBackgroundUploadFragment;

/**
 * Injects the dependencies of a {@link PresetBackgroundUploadFragment}.
 */
public interface PresetBackgroundUploadFragmentInjector {
    /**
     * InjectableFragment calls this at most once per fragment instance.
     */
    void inject(PresetBackgroundUploadFragment fragment);
}
