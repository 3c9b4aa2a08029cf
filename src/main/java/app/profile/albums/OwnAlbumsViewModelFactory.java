/*
 * Builds OwnAlbumsViewModel instances from four stored dependencies. The nested provider keeps two
 * upload use cases, a MyUploadsRepository and a GetUserUseCase, and passes them in that order. The
 * outer class stores the same four types in final m-prefixed fields.
 */
package app.profile.albums;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import album.upload.GetMoreUploadsUseCase;
import album.upload.GetUploadsUseCase;

import app.repository.MyUploadsRepository;
import app.usecase.GetUserUseCase;

public final class OwnAlbumsViewModelFactory {

    /**
     * Unlike the others-albums provider, this one takes no user id, flag or color.
     */
    public static final class OwnAlbumsViewModelProvider implements ViewModelProvider.Factory {

        public final GetUploadsUseCase repository;
        public final GetMoreUploadsUseCase remoteSource;
        public final MyUploadsRepository userSession;
        public final GetUserUseCase dispatcher;

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {

            // cls is ignored: every call returns a new OwnAlbumsViewModel through an unchecked
            // cast, so asking for another ViewModel class fails with ClassCastException at the
            // caller.
            return (T) new OwnAlbumsViewModel(
                    this.repository,
                    this.remoteSource,
                    this.userSession,
                    this.dispatcher
            );
        }

        public OwnAlbumsViewModelProvider(GetUploadsUseCase repository, GetMoreUploadsUseCase remoteSource, MyUploadsRepository userSession, GetUserUseCase dispatcher) {
            this.repository = repository;
            this.remoteSource = remoteSource;
            this.userSession = userSession;
            this.dispatcher = dispatcher;
        }
    }

    public final GetUploadsUseCase mRepository;
    public final GetMoreUploadsUseCase mRemoteSource;
    public final MyUploadsRepository mUserSession;
    public final GetUserUseCase mDispatcher;

    public OwnAlbumsViewModelFactory(GetUploadsUseCase repository, GetMoreUploadsUseCase remoteSource, MyUploadsRepository userSession, GetUserUseCase dispatcher) {
        this.mRepository = repository;
        this.mRemoteSource = remoteSource;
        this.mUserSession = userSession;
        this.mDispatcher = dispatcher;
    }
}
