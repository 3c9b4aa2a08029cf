/*
 * Collects the collaborators of ProductDetailViewModel. ProductDetailDependencies holds ten of
 * them as public final fields. Its nested Factory holds the same ten plus the per-screen productId
 * and productInfo, and builds a new view model from them in create. The Factory keeps its own
 * copies of the fields instead of holding a ProductDetailDependencies.
 */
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
 * product.
 */
public final class ProductDetailDependencies {
    public final ProductDetailUseCase productDetailUseCase;
    public final GetRelatedContentUseCase getRelatedContentUseCase;
    public final GetUserUseCase getUserUseCase;
    /**
     * The bookmarkDelegate is a FavoriteViewModelDelegate. ProductDetailNames exposes the view
     * model's favoriteDelegate under this same name.
     */
    public final FavoriteViewModelDelegate bookmarkDelegate;
    /**
     * The subscriptionDelegate is a LikeDelegate. ProductDetailNames exposes the view model's
     * likeDelegate under this same name.
     */
    public final LikeDelegate subscriptionDelegate;
    public final ContentActionViewModelDelegate contentActionDelegate;
    public final CommentDelegate commentDelegate;
    public final ReportRepository reportRepository;
    public final ImageLoader imageLoader;
    public final AnalyticsTracker legoTracking;

    /**
     * Stores each argument as given, in parameter order, without null checks, so a null argument
     * stays null in its field.
     */
    public ProductDetailDependencies(ProductDetailUseCase productDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, GetUserUseCase getUserUseCase, FavoriteViewModelDelegate bookmarkDelegate, LikeDelegate subscriptionDelegate, ContentActionViewModelDelegate contentActionDelegate, CommentDelegate commentDelegate, ReportRepository reportRepository, ImageLoader imageLoader, AnalyticsTracker legoTracking) {
        this.productDetailUseCase = productDetailUseCase;
        this.getRelatedContentUseCase = getRelatedContentUseCase;
        this.getUserUseCase = getUserUseCase;
        this.bookmarkDelegate = bookmarkDelegate;
        this.subscriptionDelegate = subscriptionDelegate;
        this.contentActionDelegate = contentActionDelegate;
        this.commentDelegate = commentDelegate;
        this.reportRepository = reportRepository;
        this.imageLoader = imageLoader;
        this.legoTracking = legoTracking;
    }

    /**
     * productId and productInfo vary per screen. The remaining ten arguments mirror the holder's
     * fields, in the same order.
     */
    public static final class Factory implements ViewModelProvider.Factory {
        /**
         * The id of the product the screen shows, passed first to the view model.
         */
        public final UUID productId;
        /**
         * The product card already at hand, handed to the view model next to the id.
         */
        public final CardModel productInfo;
        public final ProductDetailUseCase productDetailUseCase;
        public final GetRelatedContentUseCase getRelatedContentUseCase;
        public final GetUserUseCase getUserUseCase;
        public final FavoriteViewModelDelegate bookmarkDelegate;
        public final LikeDelegate subscriptionDelegate;
        public final ContentActionViewModelDelegate contentActionDelegate;
        public final CommentDelegate commentDelegate;
        public final ReportRepository reportRepository;
        public final ImageLoader imageLoader;
        public final AnalyticsTracker legoTracking;

        /**
         * Parameters 3 to 12 follow the holder's constructor order, so the two can be filled from
         * one list of values.
         */
        public Factory(UUID productId, CardModel productInfo, ProductDetailUseCase productDetailUseCase, GetRelatedContentUseCase getRelatedContentUseCase, GetUserUseCase getUserUseCase, FavoriteViewModelDelegate bookmarkDelegate, LikeDelegate subscriptionDelegate, ContentActionViewModelDelegate contentActionDelegate, CommentDelegate commentDelegate, ReportRepository reportRepository, ImageLoader imageLoader, AnalyticsTracker legoTracking) {
            this.productId = productId;
            this.productInfo = productInfo;
            this.productDetailUseCase = productDetailUseCase;
            this.getRelatedContentUseCase = getRelatedContentUseCase;
            this.getUserUseCase = getUserUseCase;
            this.bookmarkDelegate = bookmarkDelegate;
            this.subscriptionDelegate = subscriptionDelegate;
            this.contentActionDelegate = contentActionDelegate;
            this.commentDelegate = commentDelegate;
            this.reportRepository = reportRepository;
            this.imageLoader = imageLoader;
            this.legoTracking = legoTracking;
        }

        /**
         * The view model's parameter order differs from the field order: ids, tracker,
         * productDetailUseCase, getUserUseCase, reportRepository, getRelatedContentUseCase,
         * subscriptionDelegate, bookmarkDelegate, commentDelegate, contentActionDelegate,
         * imageLoader. Any change to that constructor must be matched here. Because of type
         * erasure, the cast to T is not checked at this point, so a caller expecting another class
         * gets a ClassCastException only when it uses the result.
         */
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored: any request gets a new ProductDetailViewModel.
            return (T) new ProductDetailViewModel(productId, productInfo, legoTracking, productDetailUseCase, getUserUseCase, reportRepository, getRelatedContentUseCase, subscriptionDelegate, bookmarkDelegate, commentDelegate, contentActionDelegate, imageLoader);
        }
    }
}
