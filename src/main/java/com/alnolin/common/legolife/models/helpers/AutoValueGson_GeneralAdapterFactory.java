/*
 * Gson type adapter factory that maps a requested type to the static typeAdapter(Gson) of one of
 * the listed model classes. Its single create method reads the raw class from the type token,
 * tests it against each model class in a fixed order, and returns the first match's adapter cast
 * to the requested type. No state is kept between calls. For a type outside the list it returns
 * null, so Gson moves on to its other factories.
 */
package com.alnolin.common.legolife.models.helpers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.alnolin.common.legolife.models.AppSettings;
import com.alnolin.common.legolife.models.AppVersion;
import com.alnolin.common.legolife.models.ContentCategory;
import com.alnolin.common.legolife.models.ContentQuery;
import com.alnolin.common.legolife.models.ContentItem;
import com.alnolin.common.legolife.models.ContentList;
import com.alnolin.common.legolife.models.ContentFilter;
import com.alnolin.common.legolife.models.ContentPage;
import com.alnolin.common.legolife.models.ContentSort;
import com.alnolin.common.legolife.models.ParentalConsent;
import com.alnolin.common.legolife.models.ProfileSettings;
import com.alnolin.common.legolife.models.UserProfile;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.AvatarPart;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.AvatarColor;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.AvatarInfo;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeItem;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ContentFeedParams;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeDetails;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeAuthor;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeImage;
import com.alnolin.common.legolife.ui.interfaces.contentfeed.model.ChallengeEntry;
import com.alnolin.sdk.account.model.LoginResponse;
import com.alnolin.sdk.account.model.LoginRequest;
import com.alnolin.sdk.account.model.AccessToken;
import com.alnolin.sdk.account.model.AccountStatus;
import com.alnolin.sdk.account.model.AccountSettings;
import com.alnolin.sdk.account.model.AccountProfile;
import com.alnolin.sdk.comments.model.CommentRequest;
import com.alnolin.sdk.comments.model.PendingComment;
import com.alnolin.sdk.comments.model.CommentReaction;
import com.alnolin.sdk.comments.model.CommentResponse;
import com.alnolin.sdk.comments.model.CommentReport;
import com.alnolin.sdk.comments.model.Comment;
import com.alnolin.sdk.contentfeed.model.BuildInfo;
import com.alnolin.sdk.contentfeed.model.ContentTag;
import com.alnolin.sdk.contentfeed.model.FeedRequest;
import com.alnolin.sdk.contentfeed.model.FeedDetails;
import com.alnolin.sdk.contentfeed.model.FeedItem;
import com.alnolin.sdk.contentfeed.model.FeedResponse;
import com.alnolin.sdk.contentfeed.model.ImageSize;
import com.alnolin.sdk.contentfeed.model.ImageInfo;
import com.alnolin.sdk.contentfeed.model.FeedSection;
import com.alnolin.sdk.contentfeed.model.ItemMeta;
import com.alnolin.sdk.contentfeed.model.LinkInfo;
import com.alnolin.sdk.contentfeed.model.MediaItem;
import com.alnolin.sdk.contentfeed.model.PagingCursor;
import com.alnolin.sdk.contentfeed.model.Reaction;
import com.alnolin.sdk.contentfeed.model.ItemStats;
import com.alnolin.sdk.contentfeed.model.Thumbnail;
import com.alnolin.sdk.contentfeed.model.PageInfo;
import com.alnolin.sdk.contentfeed.model.Post;
import com.alnolin.sdk.contentfeed.model.Sticker;
import com.alnolin.sdk.contentfeed.model.Story;
import com.alnolin.sdk.contentfeed.model.VideoInfo;
import com.alnolin.sdk.settings.UserSettings;
import com.alnolin.sdk.polls.model.Poll;
import com.alnolin.sdk.social.api.SocialUser;
import com.alnolin.sdk.social.activities.model.ActivityActor;
import com.alnolin.sdk.social.activities.model.ActivityItem;
import com.alnolin.sdk.social.model.FriendList;
import com.alnolin.sdk.social.model.FriendRequest;
import com.alnolin.sdk.social.model.Friendship;

/**
 * Obtained through GeneralAdapterFactory.create(), which returns a new instance on each call; with
 * no fields, separate instances behave the same.
 */
public final class AutoValueGson_GeneralAdapterFactory extends GeneralAdapterFactory {

    /**
     * rawtypes and unchecked cover the casts below: each typeAdapter returns an adapter typed for
     * its own model class, which the compiler cannot prove matches T.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> paramTypeToken) {
	// getRawType drops generic arguments, so TypeToken<List<Post>> gives List.class, matches
	// nothing here and returns null; Gson's own collection handling then asks again for Post,
	// which reaches the Post branch. Array types such as Post[] likewise match no branch.
	Class<?> rawType = paramTypeToken.getRawType();
	// Checks run top to bottom and the first true one wins. isAssignableFrom also matches
	// subclasses and implementors of the listed type, so a runtime subclass of AppSettings gets
	// the AppSettings adapter, and a class assignable to two listed types gets whichever appears
	// first; reordering these blocks can change which adapter such a class receives.
	if (AppSettings.class.isAssignableFrom(rawType)) {
	    // Gson caches the adapter a factory returns for each type token, so this call normally
	    // runs once per Gson instance and type rather than on every conversion.
	    return (TypeAdapter<T>) AppSettings.typeAdapter(gson);
	}
	// Example: a request for ContentQuery fails the AppSettings test above and succeeds here, so
	// ContentQuery.typeAdapter is called with the same gson that invoked create.
	if (ContentQuery.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentQuery.typeAdapter(gson);
	}
	if (ContentFilter.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentFilter.typeAdapter(gson);
	}
	if (ContentSort.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentSort.typeAdapter(gson);
	}
	if (ContentPage.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentPage.typeAdapter(gson);
	}
	if (UserProfile.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) UserProfile.typeAdapter(gson);
	}
	if (ContentItem.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentItem.typeAdapter(gson);
	}
	if (ProfileSettings.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ProfileSettings.typeAdapter(gson);
	}
	if (ContentList.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentList.typeAdapter(gson);
	}
	if (ParentalConsent.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ParentalConsent.typeAdapter(gson);
	}
	if (AppVersion.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AppVersion.typeAdapter(gson);
	}
	if (ContentCategory.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentCategory.typeAdapter(gson);
	}
	// From here to the ChallengeAuthor block the checks cover the imported ui contentfeed model
	// types; their relative order matters only for a class assignable to more than one of them.
	if (ChallengeEntry.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ChallengeEntry.typeAdapter(gson);
	}
	// ChallengeItem is tested after ChallengeEntry, so a class assignable to both would receive
	// the ChallengeEntry adapter.
	if (ChallengeItem.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>)ChallengeItem.typeAdapter( gson );
	}
	if (ChallengeDetails.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ChallengeDetails.typeAdapter(gson);
	}
	if (ChallengeImage.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ChallengeImage.typeAdapter(gson);
	}
	if (ContentFeedParams.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>)ContentFeedParams.typeAdapter( gson );
	}
	// AvatarPart, AvatarInfo and AvatarColor are separate checks; a request for AvatarColor fails
	// the two before it and matches at its own block.
	if (AvatarPart.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>)AvatarPart.typeAdapter( gson );
	}
	if (AvatarInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>)AvatarInfo.typeAdapter( gson );
	}
	if (AvatarColor.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AvatarColor.typeAdapter(gson);
	}
	if (ChallengeAuthor.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ChallengeAuthor.typeAdapter(gson);
	}
	// The sdk contentfeed model types start here; Post is tested ahead of FeedItem and MediaItem,
	// so a type assignable to Post and one of those would get the Post adapter.
	if (Post.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Post.typeAdapter(gson);
	}
	if (FeedItem.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FeedItem.typeAdapter(gson);
	}
	if (MediaItem.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) MediaItem.typeAdapter(gson);
	}
	// Author has no import, so the class is named in full; the same holds for every other fully
	// qualified check below.
	if (com.alnolin.sdk.contentfeed.model.Author.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.contentfeed.model.Author.typeAdapter(gson);
	}
	if (VideoInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) VideoInfo.typeAdapter(gson);
	}
	if (ImageInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ImageInfo.typeAdapter(gson);
	}
	if (ImageSize.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ImageSize.typeAdapter(gson);
	}
	if (Reaction.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Reaction.typeAdapter(gson);
	}
	if (LinkInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) LinkInfo.typeAdapter(gson);
	}
	if (PageInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) PageInfo.typeAdapter(gson);
	}
	if (PagingCursor.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) PagingCursor.typeAdapter(gson);
	}
	if (ContentTag.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ContentTag.typeAdapter(gson);
	}
	// Badge is likewise named in full, having no import in this file.
	if (com.alnolin.sdk.contentfeed.model.Badge.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.contentfeed.model.Badge.typeAdapter(gson);
	}
	if (BuildInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) BuildInfo.typeAdapter(gson);
	}
	if (Sticker.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Sticker.typeAdapter(gson);
	}
	if (FeedSection.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FeedSection.typeAdapter(gson);
	}
	if (FeedRequest.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FeedRequest.typeAdapter(gson);
	}
	if (FeedResponse.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FeedResponse.typeAdapter(gson);
	}
	if (Thumbnail.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Thumbnail.typeAdapter(gson);
	}
	if (Story.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Story.typeAdapter(gson);
	}
	if (ItemStats.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ItemStats.typeAdapter(gson);
	}
	if (ItemMeta.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ItemMeta.typeAdapter(gson);
	}
	if (FeedDetails.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FeedDetails.typeAdapter(gson);
	}
	// Types from the sdk comments model package follow, several written fully qualified because
	// their simple names are not imported.
	if (Comment.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Comment.typeAdapter(gson);
	}
	if (com.alnolin.sdk.comments.model.CommentAuthor.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.comments.model.CommentAuthor.typeAdapter(gson);
	}
	// CommentList and CommentPage are checked separately; a type assignable to CommentList is
	// caught before the CommentPage test.
	if (com.alnolin.sdk.comments.model.CommentList.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.comments.model.CommentList.typeAdapter(gson);
	}
	if (com.alnolin.sdk.comments.model.CommentPage.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.comments.model.CommentPage.typeAdapter(gson);
	}
	if (CommentRequest.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) CommentRequest.typeAdapter(gson);
	}
	if (CommentResponse.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) CommentResponse.typeAdapter(gson);
	}
	if (CommentReaction.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) CommentReaction.typeAdapter(gson);
	}
	if (PendingComment.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) PendingComment.typeAdapter(gson);
	}
	if (CommentReport.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) CommentReport.typeAdapter(gson);
	}
	// Social and activity model types come next; like every branch, each is a plain lookup that
	// hands the same gson to the model's static typeAdapter.
	if (Friendship.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Friendship.typeAdapter(gson);
	}
	if (FriendRequest.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FriendRequest.typeAdapter(gson);
	}
	if (FriendList.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) FriendList.typeAdapter(gson);
	}
	if (SocialUser.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) SocialUser.typeAdapter(gson);
	}
	if (ActivityItem.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ActivityItem.typeAdapter(gson);
	}
	// ActivityFeed sits between ActivityItem and ActivityActor and is named in full.
	if (com.alnolin.sdk.social.activities.model.ActivityFeed.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.social.activities.model.ActivityFeed.typeAdapter(gson);
	}
	if (ActivityActor.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) ActivityActor.typeAdapter(gson);
	}
	if (Poll.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) Poll.typeAdapter(gson);
	}
	if (com.alnolin.sdk.polls.model.PollOption.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.polls.model.PollOption.typeAdapter(gson);
	}
	if (UserSettings.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) UserSettings.typeAdapter(gson);
	}
	// Account model types close the list; Account, TokenResponse and SessionInfo are named in
	// full, the rest come from imports.
	if (com.alnolin.sdk.account.model.Account.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.account.model.Account.typeAdapter(gson);
	}
	if (AccountProfile.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AccountProfile.typeAdapter(gson);
	}
	if (AccountStatus.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AccountStatus.typeAdapter(gson);
	}
	if (AccessToken.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AccessToken.typeAdapter(gson);
	}
	if (com.alnolin.sdk.account.model.TokenResponse.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.account.model.TokenResponse.typeAdapter(gson);
	}
	if (LoginRequest.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) LoginRequest.typeAdapter(gson);
	}
	if (LoginResponse.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
	}
	if (AccountSettings.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) AccountSettings.typeAdapter(gson);
	}
	if (com.alnolin.sdk.account.model.SessionInfo.class.isAssignableFrom(rawType)) {
	    return (TypeAdapter<T>) com.alnolin.sdk.account.model.SessionInfo.typeAdapter(gson);
	}
	// No listed type is assignable from the raw type. Returning null follows the
	// TypeAdapterFactory contract for unsupported types: Gson then tries the next registered
	// factory or its built-in handling, so strings, primitives and collections pass this class
	// untouched.
	return null;
    }
}
