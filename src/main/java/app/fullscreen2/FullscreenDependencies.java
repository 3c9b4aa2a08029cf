/*
 * Bundles the video, playback and settings sources, and its nested factory builds a
 * FullScreenVideoViewModel from one full-screen video item plus those three sources.
 */
package app.fullscreen2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.feature.fullscreen.FullScreenItem;

import media.PlaybackSource;
import media.SettingsSource;
import media.VideoSource;

public final class FullscreenDependencies {
    public final VideoSource videoSource;
    public final PlaybackSource playbackSource;
    public final SettingsSource settingsSource;

    public FullscreenDependencies(VideoSource videoSource, PlaybackSource playbackSource, SettingsSource settingsSource) {
        this.videoSource = videoSource;
        this.playbackSource = playbackSource;
        this.settingsSource = settingsSource;
    }

    public static final class FullscreenViewModelFactory implements ViewModelProvider.Factory {
        public final FullScreenItem.FullScreenVideo component;
        public final VideoSource videoSource;
        public final PlaybackSource playbackSource;
        public final SettingsSource settingsSource;

        /**
         * Each factory is tied to one video item, so a new factory is needed per item.
         */
        public FullscreenViewModelFactory(FullScreenItem.FullScreenVideo component, VideoSource videoSource,
                                            PlaybackSource playbackSource,
                                            SettingsSource settingsSource) {
            this.component = component;
            this.videoSource = videoSource;
            this.playbackSource = playbackSource;
            this.settingsSource = settingsSource;
        }

        /**
         * Ignores modelClass and always builds a FullScreenVideoViewModel from the stored item and
         * sources in that order, so the factory is only valid for that ViewModel type; the cast to
         * T is unchecked.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new FullScreenVideoViewModel(this.component, this.videoSource, this.playbackSource, this.settingsSource);
        }
    }
}
