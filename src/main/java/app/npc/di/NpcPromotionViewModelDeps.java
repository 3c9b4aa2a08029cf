/*
 * Holds the two use cases an NpcPromotionsViewModel needs, plus a nested factory that pairs them
 * with one FeedContent.NpcContent to build that view model.
 */
package app.npc.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.detail.adapter.FeedContent;
import app.usecase.GetValneZaFeedUseCase;
import app.usecase.GetUserUseCase;

public final class NpcPromotionViewModelDeps {
    public final GetValneZaFeedUseCase network;
    public final GetUserUseCase cache;

    public NpcPromotionViewModelDeps(GetValneZaFeedUseCase network, GetUserUseCase cache) {
        this.network = network;
        this.cache = cache;
    }

    public static final class NpcPromotionViewModelFactory implements ViewModelProvider.Factory {
        public final FeedContent.NpcContent ids;
        public final GetValneZaFeedUseCase network;
        public final GetUserUseCase cache;

        /**
         * Stores the content and both use cases as given, with no null checks.
         */
        public NpcPromotionViewModelFactory(FeedContent.NpcContent ids, GetValneZaFeedUseCase network, GetUserUseCase cache) {
            this.ids = ids;
            this.network = network;
            this.cache = cache;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            GetValneZaFeedUseCase network = this.network;
            GetUserUseCase cache = this.cache;
            FeedContent.NpcContent ids = this.ids;
            // modelClass is ignored: each call returns a new NpcPromotionsViewModel, taking
            // content, feed use case and user use case in that order, cast unchecked to T.
            return (T) new NpcPromotionsViewModel(ids, network, cache);
        }
    }
}
