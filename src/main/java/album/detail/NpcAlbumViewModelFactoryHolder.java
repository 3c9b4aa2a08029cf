/*
 * Collects what NpcAlbumDetailViewModel needs. The holder stores twelve shared services. Its
 * nested ViewModelFactory takes the same twelve plus a session UUID and an NpcAlbum, and passes
 * all fourteen to the view model constructor in one fixed order. Both types only store what they
 * are given and check nothing.
 */
package album.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import albummodel.NpcAlbum;
import app.album.usecase2.GetRelatedContentUseCase;
import app.album.usecase2.NpcAlbumDetailUseCase;
import app.contentaction.ContentActionViewModelDelegate;
import app.favorite.FavoriteViewModelDelegate;
import app.like3.LikeDelegate;
import app.profile.settings.UserPreferences;
import app.reporting.ReportRepository;
import app.usecase.GetMentionedUsersUseCase;
import app.usecase.RemoveMentionUseCase;
import analytics.AnalyticsTracker;
import comment.CommentDelegate;
import user.UserRepository;

import java.util.UUID;

/**
 * Plain carrier of the twelve services. Every field is final and is set once in the constructor.
 */
public final class NpcAlbumViewModelFactoryHolder {
   public final UserRepository userRepository;
   public final ReportRepository reportRepository;
   public final NpcAlbumDetailUseCase npcAlbumDetailUseCase;
   public final LikeDelegate likeDelegate;
   public final FavoriteViewModelDelegate favoriteDelegate;
   public final CommentDelegate commentDelegate;
   public final ContentActionViewModelDelegate contentActionDelegate;
   public final UserPreferences userPreferences;
   public final GetRelatedContentUseCase getRelatedContentUseCase;
   public final GetMentionedUsersUseCase getMentionedUsersUseCase;
   public final RemoveMentionUseCase removeMentionUseCase;
   public final AnalyticsTracker analyticsTracker;

   /**
    * Stores each argument exactly as passed; a null is kept as a null.
    */
   public NpcAlbumViewModelFactoryHolder(UserRepository userRepository, ReportRepository reportRepository, NpcAlbumDetailUseCase npcAlbumDetailUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, UserPreferences userPreferences, GetRelatedContentUseCase getRelatedContentUseCase, GetMentionedUsersUseCase getMentionedUsersUseCase, RemoveMentionUseCase removeMentionUseCase, AnalyticsTracker analyticsTracker) {
      this.userRepository = userRepository;
      this.reportRepository = reportRepository;
      this.npcAlbumDetailUseCase = npcAlbumDetailUseCase;
      this.likeDelegate = likeDelegate;
      this.favoriteDelegate = favoriteDelegate;
      this.commentDelegate = commentDelegate;
      this.contentActionDelegate = contentActionDelegate;
      this.userPreferences = userPreferences;
      this.getRelatedContentUseCase = getRelatedContentUseCase;
      this.getMentionedUsersUseCase = getMentionedUsersUseCase;
      this.removeMentionUseCase = removeMentionUseCase;
      this.analyticsTracker = analyticsTracker;
   }

   /**
    * Factory for a single album screen. sessionId and albumData tie every view model it makes to
    * one session and one album, and the other twelve fields mirror the holder.
    */
   public static final class ViewModelFactory implements ViewModelProvider.Factory {
      /**
       * Passed to the view model constructor first, ahead of albumData.
       */
      public final UUID sessionId;
      public final NpcAlbum albumData;
      public final UserRepository userRepository;
      public final ReportRepository reportRepository;
      public final NpcAlbumDetailUseCase npcAlbumDetailUseCase;
      public final LikeDelegate likeDelegate;
      public final FavoriteViewModelDelegate favoriteDelegate;
      public final CommentDelegate commentDelegate;
      public final ContentActionViewModelDelegate contentActionDelegate;
      public final UserPreferences userPreferences;
      public final GetRelatedContentUseCase getRelatedContentUseCase;
      public final GetMentionedUsersUseCase getMentionedUsersUseCase;
      public final RemoveMentionUseCase removeMentionUseCase;
      public final AnalyticsTracker analyticsTracker;

      /**
       * The parameters follow the view model constructor's order, so create can forward its fields
       * one to one.
       */
      public ViewModelFactory(UUID sessionId, NpcAlbum albumData, UserRepository userRepository, ReportRepository reportRepository, NpcAlbumDetailUseCase npcAlbumDetailUseCase, LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteDelegate, CommentDelegate commentDelegate, ContentActionViewModelDelegate contentActionDelegate, UserPreferences userPreferences, GetRelatedContentUseCase getRelatedContentUseCase, GetMentionedUsersUseCase getMentionedUsersUseCase, RemoveMentionUseCase removeMentionUseCase, AnalyticsTracker analyticsTracker) {
         this.sessionId = sessionId;
         this.albumData = albumData;
         this.userRepository = userRepository;
         this.reportRepository = reportRepository;
         this.npcAlbumDetailUseCase = npcAlbumDetailUseCase;
         this.likeDelegate = likeDelegate;
         this.favoriteDelegate = favoriteDelegate;
         this.commentDelegate = commentDelegate;
         this.contentActionDelegate = contentActionDelegate;
         this.userPreferences = userPreferences;
         this.getRelatedContentUseCase = getRelatedContentUseCase;
         this.getMentionedUsersUseCase = getMentionedUsersUseCase;
         this.removeMentionUseCase = removeMentionUseCase;
         this.analyticsTracker = analyticsTracker;
      }

      /**
       * modelClass is ignored: every call returns a new NpcAlbumDetailViewModel built from the
       * same fields. The unchecked cast to T succeeds only when the caller asked for a type that
       * this view model can be assigned to.
       */
      @Override
      public final <T extends ViewModel> T create(Class<T> modelClass) {
         return (T) new NpcAlbumDetailViewModel(sessionId, albumData, this.userRepository, reportRepository, npcAlbumDetailUseCase, likeDelegate, favoriteDelegate, commentDelegate, contentActionDelegate, userPreferences, getRelatedContentUseCase, getMentionedUsersUseCase, removeMentionUseCase, analyticsTracker);
      }
   }
}
