package renlenia;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.SendGameEventUseCase;
import app.renlenia.GetRenleNiaUseCase;
import app.renlenia.SavePuzzlePositionsUseCase;
import app.repository.RewardsRepository;

/**
 * Holds the four dependencies that a Factory needs alongside a key.
 */
public final class ViewModelFactoryProvider {
    public final GetRenleNiaUseCase configRepository;
    public final SavePuzzlePositionsUseCase contentRepository;
    public final SendGameEventUseCase preferencesStore;
    public final RewardsRepository sessionProvider;

    public ViewModelFactoryProvider(GetRenleNiaUseCase config, SavePuzzlePositionsUseCase content, SendGameEventUseCase prefs, RewardsRepository session) {
        configRepository = config;
        contentRepository = content;
        preferencesStore = prefs;
        sessionProvider = session;
    }

    /**
     * Builds the factory for one puzzle box from the held dependencies.
     */
    public Factory create(String key) {
        return new Factory(key, configRepository, contentRepository, preferencesStore, sessionProvider);
    }

    /**
     * Factory for RenleNiaViewModel.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final String key;
        public final GetRenleNiaUseCase configRepository;
        public final SavePuzzlePositionsUseCase contentRepository;
        public final SendGameEventUseCase preferencesStore;
        public final RewardsRepository sessionProvider;

        public Factory(String key, GetRenleNiaUseCase config, SavePuzzlePositionsUseCase content, SendGameEventUseCase prefs, RewardsRepository session) {
            this.key = key;
            configRepository = config;
            contentRepository = content;
            preferencesStore = prefs;
            sessionProvider = session;
        }

        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The modelClass argument is ignored, and the cast is unchecked. Requesting any other
            // class fails with ClassCastException where the result is assigned.
            return (T)new RenleNiaViewModel(key, configRepository, contentRepository, preferencesStore, sessionProvider);
        }
    }
}
