/*
 * Holds the four dependencies that a RenleNiaViewModel needs and, for each key, hands out a
 * ViewModelProvider.Factory carrying that key and those same dependencies. The Factory's create
 * ignores the requested class and always builds a RenleNiaViewModel, so it must be asked only for
 * that type. If it is asked for any other type, the unchecked cast surfaces as a
 * ClassCastException where the caller uses the result.
 */
package renlenia;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.usecase.SendGameEventUseCase;
import app.renlenia.GetRenleNiaUseCase;
import app.renlenia.SavePuzzlePositionsUseCase;
import app.repository.RewardsRepository;

public final class ViewModelFactoryProvider {
    public final GetRenleNiaUseCase getRenleNiaUseCase;
    public final SavePuzzlePositionsUseCase savePuzzlePositionsUseCase;
    public final SendGameEventUseCase sendGameEventUseCase;
    public final RewardsRepository rewardsRepository;

    public ViewModelFactoryProvider(GetRenleNiaUseCase getRenleNiaUseCase, SavePuzzlePositionsUseCase savePuzzlePositionsUseCase, SendGameEventUseCase sendGameEventUseCase, RewardsRepository rewardsRepository) {
        this.getRenleNiaUseCase = getRenleNiaUseCase;
        this.savePuzzlePositionsUseCase = savePuzzlePositionsUseCase;
        this.sendGameEventUseCase = sendGameEventUseCase;
        this.rewardsRepository = rewardsRepository;
    }

    /**
     * Builds the factory for one puzzle box from the held dependencies.
     */
    public Factory create(String key) {
        // Every Factory built here shares the same dependency instances; only the key differs
        // between them.
        return new Factory(key, getRenleNiaUseCase, savePuzzlePositionsUseCase, sendGameEventUseCase, rewardsRepository);
    }

    /**
     * Factory for RenleNiaViewModel.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        /**
         * Passed unchanged to each RenleNiaViewModel this factory builds.
         */
        public final String key;
        public final GetRenleNiaUseCase getRenleNiaUseCase;
        public final SavePuzzlePositionsUseCase savePuzzlePositionsUseCase;
        public final SendGameEventUseCase sendGameEventUseCase;
        public final RewardsRepository rewardsRepository;

        public Factory(String key, GetRenleNiaUseCase getRenleNiaUseCase, SavePuzzlePositionsUseCase savePuzzlePositionsUseCase, SendGameEventUseCase sendGameEventUseCase, RewardsRepository rewardsRepository) {
            this.key = key;
            this.getRenleNiaUseCase = getRenleNiaUseCase;
            this.savePuzzlePositionsUseCase = savePuzzlePositionsUseCase;
            this.sendGameEventUseCase = sendGameEventUseCase;
            this.rewardsRepository = rewardsRepository;
        }

        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Because T is erased, this cast is not checked here; a request for any other
            // ViewModel class fails later at the caller's use of the result.
            return (T)new RenleNiaViewModel(key, getRenleNiaUseCase, savePuzzlePositionsUseCase, sendGameEventUseCase, rewardsRepository);
        }
    }
}
