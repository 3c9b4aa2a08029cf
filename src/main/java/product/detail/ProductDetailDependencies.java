package product.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.ProductDetailUseCase;
import app.cards.CardModel;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.imageloading.ImageLoader;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;

import comment.CommentDelegate;

import java.util.UUID;

/**
 * Holds the ten dependencies of ProductDetailViewModel besides the product id and the cached
 * product. Field names do not describe what they hold, so go by the declared type when wiring.
 */
public final class ProductDetailDependencies {
    public final ProductDetailUseCase productRepository;
    public final GetRelatedContentUseCase albumRepository;
    public final GetUserUseCase userRepository;
    public final FavoriteViewModelDelegate bookmarkDelegate;
    public final LikeDelegate subscriptionDelegate;
    public final ContentActionViewModelDelegate itemActionDelegate;
    public final CommentDelegate albumActionDelegate;
    public final ReportRepository contentMapper;
    public final ImageLoader dispatchers;
    public final AnalyticsTracker legoTracking;

    public ProductDetailDependencies(ProductDetailUseCase productRepository, GetRelatedContentUseCase albumRepository, GetUserUseCase userRepository, FavoriteViewModelDelegate bookmarkDelegate, LikeDelegate subscriptionDelegate, ContentActionViewModelDelegate itemActionDelegate, CommentDelegate albumActionDelegate, ReportRepository contentMapper, ImageLoader dispatchers, AnalyticsTracker legoTracking) {
        this.productRepository = productRepository;
        this.albumRepository = albumRepository;
        this.userRepository = userRepository;
        this.bookmarkDelegate = bookmarkDelegate;
        this.subscriptionDelegate = subscriptionDelegate;
        this.itemActionDelegate = itemActionDelegate;
        this.albumActionDelegate = albumActionDelegate;
        this.contentMapper = contentMapper;
        this.dispatchers = dispatchers;
        this.legoTracking = legoTracking;
    }

    /**
     * productId and productInfo vary per screen. The remaining ten arguments mirror the holder's
     * fields, in the same order.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final UUID productId;
        public final CardModel productInfo;
        public final ProductDetailUseCase productRepository;
        public final GetRelatedContentUseCase albumRepository;
        public final GetUserUseCase userRepository;
        public final FavoriteViewModelDelegate bookmarkDelegate;
        public final LikeDelegate subscriptionDelegate;
        public final ContentActionViewModelDelegate itemActionDelegate;
        public final CommentDelegate albumActionDelegate;
        public final ReportRepository contentMapper;
        public final ImageLoader dispatchers;
        public final AnalyticsTracker legoTracking;

        public Factory(UUID productId, CardModel productInfo, ProductDetailUseCase productRepository, GetRelatedContentUseCase albumRepository, GetUserUseCase userRepository, FavoriteViewModelDelegate bookmarkDelegate, LikeDelegate subscriptionDelegate, ContentActionViewModelDelegate itemActionDelegate, CommentDelegate albumActionDelegate, ReportRepository contentMapper, ImageLoader dispatchers, AnalyticsTracker legoTracking) {
            this.productId = productId;
            this.productInfo = productInfo;
            this.productRepository = productRepository;
            this.albumRepository = albumRepository;
            this.userRepository = userRepository;
            this.bookmarkDelegate = bookmarkDelegate;
            this.subscriptionDelegate = subscriptionDelegate;
            this.itemActionDelegate = itemActionDelegate;
            this.albumActionDelegate = albumActionDelegate;
            this.contentMapper = contentMapper;
            this.dispatchers = dispatchers;
            this.legoTracking = legoTracking;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: any request gets a new ProductDetailViewModel.
            return (T) new ProductDetailViewModel(productId, productInfo, legoTracking, productRepository, userRepository, contentMapper, albumRepository, subscriptionDelegate, bookmarkDelegate, albumActionDelegate, itemActionDelegate, dispatchers);
        }
    }
}
