/*
 * Carries the shared dependencies of the group detail view model and pairs them with per-screen
 * arguments. The outer class holds fourteen use cases, repositories and delegates. The nested
 * factory takes the same fourteen plus the owner fragment, group id, initial group, content type
 * and label. Its create method builds a GroupDetailViewModel from all of these together with the
 * SavedStateHandle supplied by AbstractSavedStateViewModelFactory.
 */
package app.groupdetail;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.favorite.FavoriteViewModelDelegate;
import app.groupdetail2.GroupDetailModel;
import app.groupdetail3.CampaignSubSectionsSource;
import app.groupdetail3.FollowGroupUseCase;
import app.groupdetail3.GetGroupDetailUseCase;
import app.groupdetail3.GetHubCampaignSubSectionsUseCase;
import app.groupdetail3.UnFollowGroupUseCase;
import app.groupdetail4.GroupItemsDependencies;
import app.like3.LikeDelegate;
import app.reporting.ReportRepository;
import app.usecase.GetUserUseCase;
import app.usecase.ReportHolder;
import app.usecase.ReportUseCase;
import album.upload.DeleteMyAlbumUseCase;
import analytics.AnalyticsTracker;

import java.util.UUID;

/**
 * Has no behaviour of its own: each field is assigned once in the constructor and never changed,
 * and no argument is checked for null.
 */
public final class GroupDetailViewModelFactoryHolder {
    public final GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase;
    public final CampaignSubSectionsSource campaignSubSectionsSource;
    public final FollowGroupUseCase followGroupUseCase;
    public final UnFollowGroupUseCase unFollowGroupUseCase;
    public final GetGroupDetailUseCase getGroupDetailUseCase;
    public final AnalyticsTracker analyticsTracker;
    public final ReportRepository reportRepository;
    public final DeleteMyAlbumUseCase deleteMyAlbumUseCase;
    public final GroupItemsDependencies groupItemsDependencies;
    public final ReportUseCase reportUseCase;
    public final ReportHolder reportHolder;
    public final GetUserUseCase getUserUseCase;
    public final LikeDelegate likeDelegate;
    public final FavoriteViewModelDelegate favoriteViewModelDelegate;

    /**
     * Parameters are stored one to one. Adding a dependency means adding it here, to the nested
     * factory's constructor and fields, and to the GroupDetailViewModel call in create.
     */
    public GroupDetailViewModelFactoryHolder(GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase,
            CampaignSubSectionsSource campaignSubSectionsSource, FollowGroupUseCase followGroupUseCase,
            UnFollowGroupUseCase unFollowGroupUseCase, GetGroupDetailUseCase getGroupDetailUseCase,
            AnalyticsTracker analyticsTracker, ReportRepository reportRepository,
            DeleteMyAlbumUseCase deleteMyAlbumUseCase, GroupItemsDependencies groupItemsDependencies,
            ReportUseCase reportUseCase, ReportHolder reportHolder, GetUserUseCase getUserUseCase,
            LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate) {
        this.getHubCampaignSubSectionsUseCase = getHubCampaignSubSectionsUseCase;
        this.campaignSubSectionsSource = campaignSubSectionsSource;
        this.followGroupUseCase = followGroupUseCase;
        this.unFollowGroupUseCase = unFollowGroupUseCase;
        this.getGroupDetailUseCase = getGroupDetailUseCase;
        this.analyticsTracker = analyticsTracker;
        this.reportRepository = reportRepository;
        this.deleteMyAlbumUseCase = deleteMyAlbumUseCase;
        this.groupItemsDependencies = groupItemsDependencies;
        this.reportUseCase = reportUseCase;
        this.reportHolder = reportHolder;
        this.getUserUseCase = getUserUseCase;
        this.likeDelegate = likeDelegate;
        this.favoriteViewModelDelegate = favoriteViewModelDelegate;
    }

    /**
     * Pairs one screen's arguments with the shared dependencies. The owner fragment goes to the
     * superclass, which supplies the SavedStateHandle passed to create.
     */
    public static final class GroupDetailViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
        /**
         * These four fields are the per-screen arguments; the fields that follow mirror the outer
         * class one for one.
         */
        public final UUID groupId;
        public final GroupDetailModel initialGroup;
        public final ContentType contentType;
        public final String label;
        public final GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase;
        public final CampaignSubSectionsSource campaignSubSectionsSource;
        public final FollowGroupUseCase followGroupUseCase;
        public final UnFollowGroupUseCase unFollowGroupUseCase;
        public final GetGroupDetailUseCase getGroupDetailUseCase;
        public final AnalyticsTracker analyticsTracker;
        public final ReportRepository reportRepository;
        public final DeleteMyAlbumUseCase deleteMyAlbumUseCase;
        public final GroupItemsDependencies groupItemsDependencies;
        public final ReportUseCase reportUseCase;
        public final ReportHolder reportHolder;
        public final GetUserUseCase getUserUseCase;
        public final LikeDelegate likeDelegate;
        public final FavoriteViewModelDelegate favoriteViewModelDelegate;

        /**
         * Takes the owner fragment and the per-screen arguments first, then the fourteen shared
         * dependencies in the same order as the outer constructor.
         */
        public GroupDetailViewModelFactory(GroupDetailFragment owner, UUID groupId, GroupDetailModel initialGroup,
                ContentType contentType, String label,
                GetHubCampaignSubSectionsUseCase getHubCampaignSubSectionsUseCase,
                CampaignSubSectionsSource campaignSubSectionsSource, FollowGroupUseCase followGroupUseCase,
                UnFollowGroupUseCase unFollowGroupUseCase, GetGroupDetailUseCase getGroupDetailUseCase,
                AnalyticsTracker analyticsTracker, ReportRepository reportRepository,
                DeleteMyAlbumUseCase deleteMyAlbumUseCase, GroupItemsDependencies groupItemsDependencies,
                ReportUseCase reportUseCase, ReportHolder reportHolder, GetUserUseCase getUserUseCase,
                LikeDelegate likeDelegate, FavoriteViewModelDelegate favoriteViewModelDelegate) {
            // The owner supplies the saved-state registry. With null default arguments, the handle
            // holds only previously saved state, or nothing on first creation.
            super(owner, null);
            this.groupId = groupId;
            this.initialGroup = initialGroup;
            this.contentType = contentType;
            this.label = label;
            this.getHubCampaignSubSectionsUseCase = getHubCampaignSubSectionsUseCase;
            this.campaignSubSectionsSource = campaignSubSectionsSource;
            this.followGroupUseCase = followGroupUseCase;
            this.unFollowGroupUseCase = unFollowGroupUseCase;
            this.getGroupDetailUseCase = getGroupDetailUseCase;
            this.analyticsTracker = analyticsTracker;
            this.reportRepository = reportRepository;
            this.deleteMyAlbumUseCase = deleteMyAlbumUseCase;
            this.groupItemsDependencies = groupItemsDependencies;
            this.reportUseCase = reportUseCase;
            this.reportHolder = reportHolder;
            this.getUserUseCase = getUserUseCase;
            this.likeDelegate = likeDelegate;
            this.favoriteViewModelDelegate = favoriteViewModelDelegate;
        }

        @Override
        protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
            // Argument order must match GroupDetailViewModel's constructor, where the handle comes
            // third, between initialGroup and contentType. ViewModelProvider keeps the created
            // model in the owner's store, so create runs once per owner and key.
            return (T) new GroupDetailViewModel(
                    groupId,
                    initialGroup,
                    handle,
                    contentType,
                    label,
                    getHubCampaignSubSectionsUseCase,
                    campaignSubSectionsSource,
                    followGroupUseCase,
                    unFollowGroupUseCase,
                    getGroupDetailUseCase,
                    analyticsTracker,
                    reportRepository,
                    deleteMyAlbumUseCase,
                    groupItemsDependencies,
                    reportUseCase,
                    reportHolder,
                    getUserUseCase,
                    likeDelegate,
                    favoriteViewModelDelegate);
        }
    }
}
