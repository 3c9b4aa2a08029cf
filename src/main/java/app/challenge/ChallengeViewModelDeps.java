/*
 * Bundles what an EntriesViewModel needs to be built, plus a ViewModelProvider.Factory that adds
 * per-screen values to those dependencies. The outer class only keeps five collaborators in public
 * final fields. The nested factory repeats them alongside a list of ids, a session UUID and a
 * GroupColor, and passes all eight to the EntriesViewModel constructor in a fixed order.
 */
package app.challenge;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.contentaction.ContentActionViewModelDelegate;
import app.entries.EntryRepositories;
import app.entries.GetEntriesUseCase;
import app.group.GroupColor;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ChallengeViewModelDeps {
    public final ContentActionViewModelDelegate repository;
    public final ReportRepository service;
    public final GetUserUseCase config;
    public final GetEntriesUseCase cache;
    public final EntryRepositories logger;

    /**
     * Each argument is stored as given, with no null checks, so wiring must match these parameters
     * by type and position.
     */
    public ChallengeViewModelDeps(ContentActionViewModelDelegate repository, ReportRepository service, GetUserUseCase config, GetEntriesUseCase cache, EntryRepositories logger) {
        this.repository = repository;
        this.service = service;
        this.config = config;
        this.cache = cache;
        this.logger = logger;
    }

    public static final class ChallengeViewModelFactory implements ViewModelProvider.Factory {
        public final List<String> ids;
        public final UUID sessionId;
        public final GroupColor analytics;
        public final ContentActionViewModelDelegate repository;
        public final ReportRepository service;
        public final GetUserUseCase config;
        public final GetEntriesUseCase cache;
        public final EntryRepositories logger;

        /**
         * ids arrives as a raw ArrayList and is kept by reference in the List field, so later
         * changes the caller makes to that list reach every view model this factory creates.
         */
        public ChallengeViewModelFactory(ArrayList ids, UUID sessionId, GroupColor analytics, ContentActionViewModelDelegate repository, ReportRepository service, GetUserUseCase config, GetEntriesUseCase cache, EntryRepositories logger) {
            this.ids = ids;
            this.sessionId = sessionId;
            this.analytics = analytics;
            this.repository = repository;
            this.service = service;
            this.config = config;
            this.cache = cache;
            this.logger = logger;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted: every call builds a fresh EntriesViewModel, and the
            // unchecked cast to T holds only when the caller asked for EntriesViewModel or one of
            // its supertypes.
            return (T) new EntriesViewModel(this.ids, this.sessionId, this.analytics, this.repository, this.service, this.config, this.cache, this.logger);
        }
    }
}
