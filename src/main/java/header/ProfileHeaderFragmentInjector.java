package header;

import com.alnolin.common.legolife.feature.profile.ProfileContainerFragment;

/**
 * Component interface that fills the injected fields of a ProfileContainerFragment.
 */
public interface ProfileHeaderFragmentInjector {
    void injectProfileSettings(ProfileContainerFragment fragment);
}
