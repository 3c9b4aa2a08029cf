/*
 * Converts network feed responses into the app's feed models. Type-specific functions map single
 * items, and the list-level functions toMixedFeed, toCharacterFeed and toPosts dispatch each entry
 * by its feedItemType and normalised model type. The mappers report a missing required field or an
 * unknown type by throwing PlainIoException. The list-level functions catch that exception per
 * entry and drop the entry, so one bad item does not fail a whole page. Images come from
 * parseImageUri or parseInjectionImageUri, which prefer the single image field over the first
 * entry of the image list, and injection lists use a lighter mapper, toInjection, that produces
 * FeedItem2 values.
 */
package app.feed2

import android.net.Uri
import android.webkit.URLUtil
import app.articlepreview.ArticlePreviewModel
import app.contentfeed.model.Album
import app.contentfeed.model.Article
import app.contentfeed.model.CallToActionModel
import app.contentfeed.model.CallToActionUiType as CallToActionModelType
import app.contentfeed.model.CharacterListModel
import app.contentfeed.model.Challenge
import app.contentfeed.model.Competition
import app.contentfeed.model.FeedItem
import app.contentfeed.model.FeedItem2
import app.contentfeed.model.GroupSetModel
import app.contentfeed.model.InjectionList
import app.contentfeed.model.NpcAlbum
import app.contentfeed.model.NpcVideo
import app.contentfeed.model.Poll
import app.contentfeed.model.Product
import app.contentfeed.model.Quiz
import app.contentfeed.model.Shareable
import app.contentfeed.model.Video
import app.customtabs.matchesHost
import app.destination.CtaContent
import app.destination.Destination
import app.destination.FeedGroup
import app.destination.ImageContent
import app.destination.FeedIntermediateStep
import app.destination.safeToUUID
import app.errors.PlainIoException
import app.feed.toModelType
import app.feed.toTeamModel
import app.ui.stripParagraphTags
import com.alnolin.sdk.contentfeed.model.ChallengeType
import feed.FeedItemResponse
import feed.FeedItemsResponse
import feed.InjectionItemResponse
import hub.campaign.HubSubSectionResponse
import app.pipeline.Utils
import app.pipeline.toGroupColor
import feed3.toAuthorInfo
import app.lego.util.ButtonBindingAdapters
import java.util.regex.Pattern

/**
 * Returns an image-with-text step only when the step exists and its type string is exactly
 * "imageWithText". A null step, any other type or null data gives null rather than an error, so a
 * call to action still builds without an intermediate step.
 */
private fun FeedIntermediateStep?.toImageWithTextOrNull(): ImageContent.ImageWithText? {
    if (this == null || type != "imageWithText") return null
    // A missing required field drops the whole image-with-text step
    return data?.let { dataT ->
        try {
            // title, mobileImage and tabletImage are the required fields, and requireNotNull
            // throws IllegalArgumentException for them, which is the exception caught below. The
            // other four fields may stay null.
            ImageContent.ImageWithText(
                title = requireNotNull(dataT.title),
                mobileImage = requireNotNull(dataT.mobileImage),
                tabletImage = requireNotNull(dataT.tabletImage),
                description = dataT.description,
                backgroundColor = dataT.backgroundColor,
                buttonColor = dataT.buttonColor,
                buttonText = dataT.buttonText
            )
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

/**
 * True only when systemTags is present and holds the exact tag "video"; a null tag list counts as
 * no video. toFeedItem and toPost use it to pick the video or album form of an NpcPost, and
 * several mappers store it as hasVideo.
 */
fun FeedItemResponse.isVideo() = systemTags?.contains("video") == true

/**
 * Throws PlainIoException when the title is missing or there are no items. Each item goes through
 * toInjection, and items that fail with PlainIoException are dropped, but if every item fails the
 * list itself fails. Example: three items where one has an unknown type give a list of two, while
 * three unknown types throw.
 */
fun FeedItemResponse.toInjectionList() = let {
    if (title == null || injectionListItems.isNullOrEmpty()) throw PlainIoException()
    InjectionList(
        title,
        injectionListItems
            .mapNotNull { item ->
                try {
                    // Only PlainIoException is swallowed here; any other exception from
                    // toInjection leaves this function.
                    item.toInjection()
                } catch (e: PlainIoException) {
                    null
                }
            }
            .ifEmpty { throw PlainIoException() }
    )
}

/**
 * Requires id, title and at least one entry in images. The description defaults to an empty string
 * instead of going through stripParagraphTags as in the themed mappers.
 */
fun FeedItemResponse.toAlbum() = let {
    if (id != null && title != null && !images.isNullOrEmpty()) {
        // assetCount is the size of images, and shouldPlayAsGif needs both the GIF presentation
        // tag and more than one image. With the tag and one image it is false; with the tag and
        // two images it is true.
        Album(
            id = id,
            title = title,
            description = description ?: "",
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            author = toAuthorInfo(user, null),
            assetCount = images.size,
            shouldPlayAsGif = systemTags?.contains("PreferredPresentationModeGIF") == true && images.size > 1,
            textCommentsAllowed = systemTags?.contains("textCommentingEnabled") == true,
            culture = culture
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Themed post mapper that requires id, title, image and theme.logo. Because image is checked as
 * non-null, parseImageUri here always uses image and never falls back to the images list. toVideo,
 * toPoll and toProduct repeat this pattern, and toCompetition, toQuiz and toChallenge add
 * hasVideo.
 */
fun FeedItemResponse.toArticle() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        // The description passes through stripParagraphTags, and a missing theme title becomes an
        // empty string. A hub campaign and a promoter are attached only when their response fields
        // are present.
        Article(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * First validates target and content, then resolves the UI type, the destination and, for
 * countdown cards, the countdown content. Every failed check throws PlainIoException, which
 * toMixedFeed turns into a dropped item.
 */
fun FeedItemResponse.toCallToAction() = let {
    // Target data must be non-null for every target type, including "tutorial", which otherwise
    // uses none of it.
    if (feedCallToActionTarget?.data == null || feedCallToActionTarget.type == null) throw PlainIoException()
    if (feedCallToActionContent?.type == null) throw PlainIoException()
    // The content type string must equal the modelName of one CallToActionModelType entry. An
    // unmatched string fails the whole item instead of falling back to a default.
    val callToActionModelType =
        CallToActionModelType.values().find { it.modelName == feedCallToActionContent.type } ?: throw PlainIoException()
    // The list always holds exactly one entry, taken from the content's image field.
    val featuredImages = listOf(Uri.parse(feedCallToActionContent.data?.image))
    // Chooses the destination from the target type; unknown target types fail the item.
    val destination: Destination = when (feedCallToActionTarget.type) {
        "itemDetails" -> {
            // itemDetails needs both a content type and an item id. The content type is then
            // matched exactly, in lower case, against the supported item kinds, and each id is
            // converted with safeToUUID.
            if (feedCallToActionTarget.data.contentType.isNullOrEmpty() || feedCallToActionTarget.data.itemId.isNullOrEmpty()) throw PlainIoException()
            when (feedCallToActionTarget.data.contentType) {
                "album" -> Destination.Item.Album(feedCallToActionTarget.data.itemId.safeToUUID())
                "npcpost" -> Destination.Item.NpcPost(feedCallToActionTarget.data.itemId.safeToUUID())
                "article" -> Destination.Item.Article(feedCallToActionTarget.data.itemId.safeToUUID())
                "buildchallenge" -> Destination.Item.BuildChallenge(feedCallToActionTarget.data.itemId.safeToUUID())
                "buildcompetition" -> Destination.Item.BuildCompetition(feedCallToActionTarget.data.itemId.safeToUUID())
                "decoratechallenge" -> Destination.Item.DecorateChallenge(feedCallToActionTarget.data.itemId.safeToUUID())
                "decoratecompetition" -> Destination.Item.DecorateCompetition(feedCallToActionTarget.data.itemId.safeToUUID())
                "poll" -> Destination.Item.Poll(feedCallToActionTarget.data.itemId.safeToUUID())
                "product" -> Destination.Item.Product(feedCallToActionTarget.data.itemId.safeToUUID())
                "quiz" -> Destination.Item.Quiz(feedCallToActionTarget.data.itemId.safeToUUID())
                "video" -> Destination.Item.Video(feedCallToActionTarget.data.itemId.safeToUUID())
                "group" -> Destination.Item.Group(feedCallToActionTarget.data.itemId.safeToUUID())
                "profile" -> Destination.Item.Profile(feedCallToActionTarget.data.itemId.safeToUUID())
                else -> throw PlainIoException()
            }
        }
        "deeplink" -> {
            val uri = feedCallToActionTarget.data.uri
            if (uri.isNullOrEmpty()) throw PlainIoException()
            // A uri with the app's own scheme prefix becomes an in-app destination carrying only
            // the text after its last slash, so a uri ending in "/abc123" passes "abc123". Every
            // other uri must pass the web link check below.
            if (uri.startsWith("kidsapp://renlenia")) {
                Destination.Deeplink.RenleNia(uri.substringAfterLast('/'))
            } else {
                // Only web links to the brand's own sites are accepted
                val isBrowserLink = URLUtil.isValidUrl(uri) && Uri.parse(uri).matchesHost(
                    Pattern.compile(
                        "((?:^|\\W)brand\\.example(?:$|\\W)|(?:^)lc-www-qa-s\\.brandcdn\\.example(?:$|\\W)|(?:^)mi-od-qa-s\\.brandcdn\\.example(?:$|\\W)|(?:^)lc-www-live-s\\.brandcdn\\.example(?:$|\\W)|(?:^)mi-od-live-s\\.brandcdn\\.example(?:$|\\W))",
                        Pattern.CASE_INSENSITIVE
                    )
                )
                // A failed check drops the whole call to action rather than yielding any
                // destination. The host pattern above is compiled again on each call.
                if (!isBrowserLink) throw PlainIoException()
                Destination.Deeplink.Url(Uri.parse(uri))
            }
        }
        "hubCampaign" -> {
            // hubCampaign targets need a group id and a section tag. The tag becomes the FeedGroup
            // subsection, and the id is converted with safeToUUID.
            if (feedCallToActionTarget.data.groupId.isNullOrEmpty() || feedCallToActionTarget.data.sectionTag.isNullOrEmpty()) {
                throw PlainIoException()
            }
            FeedGroup(
                subSection = feedCallToActionTarget.data.sectionTag,
                groupId = feedCallToActionTarget.data.groupId.safeToUUID()
            )
        }
        "tutorial" -> Destination.Tutorial.Intro
        else -> throw PlainIoException()
    }
    // An absent or incomplete intermediate step only leaves intermediateStep null and never fails
    // the item, whereas incomplete countdown fields do fail it.
    CallToActionModel(
        images = featuredImages,
        title = feedCallToActionContent.data?.title,
        uiType = callToActionModelType,
        target = destination,
        intermediateStep = feedCallToActionIntermediateStep.toImageWithTextOrNull(),
        countdownData = let {
            // Inside this let, this is still the feed item. return@let null leaves countdownData
            // null for every non-countdown UI type without running the checks below.
            if (callToActionModelType != CallToActionModelType.COUNTDOWN) return@let null
            val data = feedCallToActionContent.data
            val banner = data?.banner
            // A countdown needs button text and both accent colours, plus banner text, a banner
            // colour and a numeric timeLeft; any gap throws.
            if (data?.button?.text == null ||
                data.button.accentLight == null ||
                data.button.accentDark == null ||
                banner?.text == null ||
                banner.color == null ||
                banner.timeLeft !is Number
            ) {
                throw PlainIoException()
            }
            // timeLeft is narrowed with toInt, so a fractional value such as 12.9 becomes 12.
            CtaContent.CtaCountdown(
                button = CtaContent.CountdownButton(
                    text = data.button.text,
                    accentLight = data.button.accentLight,
                    accentDark = data.button.accentDark
                ),
                banner = CtaContent.CountdownBanner(
                    timeLeft = banner.timeLeft.toInt(),
                    text = banner.text,
                    color = banner.color
                )
            )
        }
    )
}

/**
 * Same checks and fields as toArticle, producing a Video.
 */
fun FeedItemResponse.toVideo() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        Video(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Same checks as toArticle, plus hasVideo from the "video" system tag.
 */
fun FeedItemResponse.toCompetition() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        Competition(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel(),
            hasVideo = isVideo()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Same checks as toArticle, plus hasVideo, producing a Quiz.
 */
fun FeedItemResponse.toQuiz() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        Quiz(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel(),
            hasVideo = isVideo()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Used by toPost for the "Product" model type. toFeedItem maps the same type with toGroupSet
 * instead.
 */
private fun FeedItemResponse.toProduct() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        Product(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Used when [isVideo] is false
 */
fun FeedItemResponse.toNpcPost() = let {
    // The description is passed on, with an empty string when it is missing.
    if (id == null || title == null || theme == null) throw PlainIoException()
    else NpcAlbum(
        id = id,
        title = title,
        description = description ?: "",
        primaryImage = parseImageUri(),
        social = ButtonBindingAdapters.findMatchingType(social),
        author = toAuthorInfo(user, null),
        profileColor = Utils.toColorScheme(theme.colors)
    )
}

/**
 * Used when [isVideo] is true
 */
fun FeedItemResponse.toNpcPostWithVideo() = let {
    // Same requirements as toNpcPost. The theme supplies both the profile colour scheme and the
    // group colour. No image field is checked up front, so parseImageUri throws when image is
    // missing and images is null or empty.
    if (id == null || title == null || theme == null) throw PlainIoException()
    else NpcVideo(
        id = id,
        title = title,
        description = description ?: "",
        primaryImage = parseImageUri(),
        social = ButtonBindingAdapters.findMatchingType(social),
        author = toAuthorInfo(user, null),
        profileColor = Utils.toColorScheme(theme.colors),
        groupColor = theme.colors.toGroupColor()
    )
}

/**
 * Requires a non-empty images list and a user but no theme. Every image string becomes a Uri, the
 * culture becomes the subtitle and the raw system tags become keywords.
 */
fun FeedItemResponse.toVideoPreview() = let {
    if (id == null || title == null || images.isNullOrEmpty() || user == null) throw PlainIoException()
    else ArticlePreviewModel(
        id = id,
        title = title,
        description = description,
        badge = toAuthorInfo(user, null),
        subtitle = culture,
        category = ButtonBindingAdapters.findMatchingType(social),
        images = ArrayList(images.mapNotNull { Uri.parse(it) }),
        keywords = systemTags
    )
}

/**
 * Same checks and fields as toArticle, producing a Poll.
 */
fun FeedItemResponse.toPoll() = let {
    if (id != null && title != null && image != null && theme?.logo != null) {
        Poll(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Also requires the raw type string, which picks the challenge kind. Any type containing "build"
 * in any letter case, such as "BuildChallenge", gives BUILD, and every other type, including
 * unrelated ones, gives DECORATE.
 */
fun FeedItemResponse.toChallenge() = let {
    if (id != null && type != null && title != null && image != null && theme?.logo != null) {
        Challenge(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            boxLogo = Uri.parse(theme.logo),
            groupColor = theme.colors.toGroupColor(),
            themeName = theme.title.orEmpty(),
            challengeType = if (type.contains("build", true)) ChallengeType.BUILD else ChallengeType.DECORATE,
            groupTagId = theme.groupId,
            hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
            promoterNpcModel = user?.toTeamModel(),
            hasVideo = isVideo()
        )
    } else {
        throw PlainIoException()
    }
}

/**
 * Lighter mapper for entries inside an injection list, requiring id, type and title for every
 * kind. Dispatch uses the type normalised by toModelType, while challengeType still tests the raw
 * type for "build". Unknown model types throw, which toInjectionList turns into a dropped entry.
 */
fun InjectionItemResponse.toInjection(): FeedItem2 = let {
    if (id == null || type == null || title == null) throw PlainIoException()
    when (type.toModelType()) {
        "Challenge" -> if (image != null && theme?.logo != null) {
            FeedItem2.Challenge(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                challengeType = if (type.contains("build", true)) ChallengeType.BUILD else ChallengeType.DECORATE,
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "NpcPost" -> {
            // NpcPost needs only a theme. The video form is chosen by the same "video" tag test
            // that isVideo applies to feed items.
            if (theme == null) throw PlainIoException()
            if (systemTags?.contains("video") == true) {
                FeedItem2.NpcVideo(
                    id = id,
                    title = title,
                    image = parseInjectionImageUri(),
                    author = toAuthorInfo(user, null),
                    profileColor = Utils.toColorScheme(theme.colors),
                    groupColor = theme.colors.toGroupColor()
                )
            } else {
                FeedItem2.NpcAlbum(
                    id = id,
                    title = title,
                    image = parseInjectionImageUri(),
                    author = toAuthorInfo(user, null),
                    profileColor = Utils.toColorScheme(theme.colors)
                )
            }
        }
        "Poll" -> if (image != null && theme?.logo != null) {
            FeedItem2.Poll(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "Quiz" -> if (image != null && theme?.logo != null) {
            FeedItem2.Quiz(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "Album" -> {
            // images must be non-null but may be empty. An empty list gives assetCount 0 and then
            // relies on image being set, since parseInjectionImageUri throws otherwise.
            if (images == null) throw PlainIoException()
            FeedItem2.Album(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                author = toAuthorInfo(user, null),
                assetCount = images.size,
                shouldPlayAsGif = systemTags?.contains("PreferredPresentationModeGIF") == true && images.size > 1
            )
        }
        "Video" -> if (image != null && theme?.logo != null) {
            FeedItem2.Video(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "Competition" -> if (image != null && theme?.logo != null) {
            FeedItem2.Competition(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "Article" -> if (image != null && theme?.logo != null) {
            FeedItem2.Article(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        "Product" -> if (image != null && theme?.logo != null) {
            FeedItem2.Product(
                id = id,
                title = title,
                image = parseInjectionImageUri(),
                groupId = theme.groupId,
                groupColor = theme.colors.toGroupColor(),
                boxLogo = Uri.parse(theme.logo),
                hubCampaignModel = hubCampaignResponse?.let { Utils.toUuidModel(it) },
                promoterNpcModel = user?.toTeamModel()
            )
        } else {
            throw PlainIoException()
        }
        else -> throw PlainIoException()
    }
}

/**
 * Prefers the single image field and otherwise uses the first entry of images. It throws
 * PlainIoException when images is null or empty; for example, image null and images [a, b] gives
 * a.
 */
fun InjectionItemResponse.parseInjectionImageUri(): Uri =
    if (image != null) {
        Uri.parse(image)
    } else {
        Uri.parse(images?.firstOrNull() ?: throw PlainIoException())
    }

/**
 * Applies the same image rule as parseInjectionImageUri to full feed items.
 */
fun FeedItemResponse.parseImageUri(): Uri = if (image != null) {
    Uri.parse(image)
} else {
    Uri.parse(images?.firstOrNull() ?: throw PlainIoException())
}

/**
 * Product mapping for toFeedItem, which also requires productNumber and stores it as setNumber. A
 * missing inspirational build flag counts as false.
 */
private fun FeedItemResponse.toGroupSet() = let {
    if (id == null || title == null || image == null || theme?.logo == null || productNumber == null) {
        throw PlainIoException()
    } else {
        GroupSetModel(
            id = id,
            title = title,
            description = stripParagraphTags(description),
            primaryImage = parseImageUri(),
            social = ButtonBindingAdapters.findMatchingType(social),
            groupColor = theme.colors.toGroupColor(),
            setNumber = productNumber,
            hasBuildIdea = hasInspirationalBuild ?: false
        )
    }
}

/**
 * Wraps all character entries in one CharacterListModel, each entry needing an id, a title, a
 * full-body image and a mug-shot image. Failing entries are dropped one at a time, so the list is
 * empty when every entry fails. The group colour comes from a theme that may be absent.
 */
private fun Iterable<FeedItemResponse>.toCharacterListModel() = CharacterListModel(
    mapNotNull { feedItem ->
        try {
            // Throwing and catching inside the same lambda reuses the drop-on-PlainIoException
            // path for these checks.
            if (feedItem.id == null ||
                feedItem.title == null ||
                feedItem.fullBody == null ||
                feedItem.mugShot == null
            ) {
                throw PlainIoException()
            }
            CharacterListModel.CharacterModel(
                id = feedItem.id,
                title = feedItem.title,
                description = stripParagraphTags(feedItem.description),
                social = ButtonBindingAdapters.findMatchingType(feedItem.social),
                mugShot = Uri.parse(feedItem.mugShot),
                fullBodyImage = Uri.parse(feedItem.fullBody),
                groupColor = feedItem.theme?.colors.toGroupColor()
            )
        } catch (e: PlainIoException) {
            null
        }
    }
)

/**
 * Keeps only referenced items whose feedItemType is "post" and that map through toPost. A null
 * referencedItems gives an empty list rather than null.
 */
fun HubSubSectionResponse.toPosts(): List<FeedItem> =
    referencedItems?.mapNotNull { feedItem ->
        try {
            if (feedItem.feedItemType != "post") throw PlainIoException()
            feedItem.toPost()
        } catch (e: PlainIoException) {
            null
        }
    }.orEmpty()

/**
 * Splits the page into character posts and all other entries. Non-character entries must be posts
 * that map through toFeedItem, and the rest are dropped. Example: two character posts, two album
 * posts and one call to action give [character list, album, album]. The next-batch Uri is returned
 * unchanged.
 */
fun FeedItemsResponse.toCharacterFeed(): Pair<List<Shareable>, Uri> {
    val (characters, shareables) = feedItems.partition { feedItem ->
        feedItem.feedItemType == "post" && feedItem.type == "Character"
    }
    val shareablesWithCharacters = shareables.mapNotNull { feedItem ->
        try {
            if (feedItem.feedItemType == "post") {
                feedItem.toFeedItem()
            } else {
                throw PlainIoException()
            }
        } catch (e: PlainIoException) {
            null
        }
    }.let {
        if (characters.isEmpty()) {
            it
        } else {
            // The character list is added even if all its entries fail validation, since only the
            // raw count of character entries is checked here.
            listOf(characters.toCharacterListModel()) + it
        }
    }
    return Pair(shareablesWithCharacters, nextBatch)
}

/**
 * Dispatches on the normalised model type for the Shareable feed, and a null type throws like an
 * unknown one. Unlike toPost, it maps "Product" to a GroupSetModel through toGroupSet.
 */
fun FeedItemResponse.toFeedItem(): Shareable = when (type?.toModelType()) {
    "Album" -> toAlbum()
    "Article" -> toArticle()
    "Challenge" -> toChallenge()
    "Competition" -> toCompetition()
    "NpcPost" -> if (isVideo()) toNpcPostWithVideo() else toNpcPost()
    "Poll" -> toPoll()
    "Product" -> toGroupSet()
    "Quiz" -> toQuiz()
    "Video" -> toVideo()
    else -> throw PlainIoException()
}

/**
 * Main feed mapper that dispatches each entry by feedItemType to toPost, toCallToAction or
 * toInjectionList. Entries of other kinds, or entries that throw PlainIoException, are skipped
 * while the order of the rest is kept. Other exceptions are not caught and leave the function.
 */
fun FeedItemsResponse.toMixedFeed(): Pair<List<FeedItem>, Uri> = let { nonNullResponse ->
    Pair(nonNullResponse.feedItems.mapNotNull { feedItem ->
        try {
            when (feedItem.feedItemType) {
                "post" -> feedItem.toPost()
                "callToAction" -> feedItem.toCallToAction()
                "injectionList" -> feedItem.toInjectionList()
                else -> throw PlainIoException()
            }
        } catch (e: PlainIoException) {
            null
        }
    }, nonNullResponse.nextBatch)
}

/**
 * Same dispatch as toFeedItem, but it returns FeedItem and uses toProduct for "Product".
 * toMixedFeed and toPosts call it.
 */
fun FeedItemResponse.toPost(): FeedItem = when (type?.toModelType()) {
    "Album" -> this.toAlbum()
    "Article" -> this.toArticle()
    "Challenge" -> this.toChallenge()
    "Competition" -> this.toCompetition()
    "NpcPost" -> if (isVideo()) toNpcPostWithVideo() else toNpcPost()
    "Poll" -> this.toPoll()
    "Product" -> this.toProduct()
    "Quiz" -> this.toQuiz()
    "Video" -> this.toVideo()
    else -> throw PlainIoException()
}
