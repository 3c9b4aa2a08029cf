/*
 * Builds the view model for another user's albums screen. The nested provider stores a user id, a
 * self flag, a ProfileColor and four use cases or repositories, and hands all seven to
 * ProfileOthersAlbumsViewModel in create. The outer class only keeps the four shared dependencies
 * in final m-prefixed fields.
 */
package app.profile.albums;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.album.usecase.GetOtherUserMoreUploadsUseCase;
import app.album.usecase.GetOtherUserUploadsUseCase;
import app.profile.color.ProfileColor;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import java.util.UUID;

public final class OthersAlbumsViewModelFactory {

    /**
     * A ViewModelProvider.Factory bound to one user: each create call builds a new view model from
     * the same stored values.
     */
    public static final class OthersAlbumsViewModelProvider implements ViewModelProvider.Factory {

        public final UUID userId;
        public final boolean isSelf;
        public final ProfileColor accountSession;
        public final GetOtherUserUploadsUseCase repository;
        public final GetOtherUserMoreUploadsUseCase remoteSource;
        public final ReportRepository userSession;
        public final GetUserUseCase dispatcher;

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {


            // cls is never read, so callers must request ProfileOthersAlbumsViewModel or a
            // supertype of it. Any other class gets this object through an unchecked cast and
            // fails with ClassCastException where the caller uses it.
            return (T) new ProfileOthersAlbumsViewModel(
                    this.userId,
                    this.isSelf,
                    this.accountSession,
                    this.repository,
                    this.remoteSource,
                    this.userSession,
                    this.dispatcher
            );
        }

        public OthersAlbumsViewModelProvider(
                UUID userId
                , boolean isSelf
                , ProfileColor accountSession
                , GetOtherUserUploadsUseCase repository
                , GetOtherUserMoreUploadsUseCase remoteSource
                , ReportRepository userSession
                , GetUserUseCase dispatcher) {
            this.userId = userId;
            this.isSelf = isSelf;
            this.accountSession = accountSession;
            this.repository = repository;
            this.remoteSource = remoteSource;
            this.userSession = userSession;
            this.dispatcher = dispatcher;
        }
    }

    public final GetOtherUserUploadsUseCase mRepository;
    public final GetOtherUserMoreUploadsUseCase mRemoteSource;
    public final ReportRepository mUserSession;
    public final GetUserUseCase mDispatcher;

    public OthersAlbumsViewModelFactory(GetOtherUserUploadsUseCase repository, GetOtherUserMoreUploadsUseCase remoteSource, ReportRepository userSession, GetUserUseCase dispatcher) {
        this.mRepository = repository;
        this.mRemoteSource = remoteSource;
        this.mUserSession = userSession;
        this.mDispatcher = dispatcher;
    }
}
