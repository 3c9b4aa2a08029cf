/*
 * A ViewModelProvider factory that holds four dependencies and passes them, in constructor order,
 * to each CodeOfConductViewModel it makes.
 */
package com.alnolin.common.legolife.ui.interfaces.childsafety.codeofconduct;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.RewardsRepository;
import app.state.AppStateRepository;
import app.usecase.GetUserUseCase;
import app.usecase.SendGameEventUseCase;

/**
 * Builds the CodeOfConductViewModel from what ActivityComponent hands in; modelClass is not
 * consulted.
 */
public final class CodeOfConductViewModelFactory implements ViewModelProvider.Factory {
    public final SendGameEventUseCase badgeRepository;
    public final RewardsRepository rewardsRepository;
    public final AppStateRepository appStateRepository;
    public final GetUserUseCase accountRepository;

    public CodeOfConductViewModelFactory(SendGameEventUseCase badgeRepository, RewardsRepository rewardsRepository,
            AppStateRepository appStateRepository, GetUserUseCase accountRepository) {
        this.badgeRepository = badgeRepository;
        this.rewardsRepository = rewardsRepository;
        this.appStateRepository = appStateRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Builds a new view model on every call. The cast is unchecked, so the result fits only when
     * modelClass is CodeOfConductViewModel or one of its supertypes.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CodeOfConductViewModel(badgeRepository, rewardsRepository, appStateRepository, accountRepository);
    }
}
