/*
 * Extension properties that expose the views of six feed card bindings under shared names, such as
 * header, avatar and name, so the hanger adapter can bind each card the same way. Each getter
 * returns the binding's own field on every read. The last two let a team model stand in for an
 * author.
 */
package feed.hanger

import android.net.Uri
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ArticleCardBinding2
import app.databinding.EditorialCardBinding3
import app.databinding.EditorialItemBinding2
import app.databinding.FeedCardBaseBinding2
import app.databinding.FeedItemBaseBinding
import app.databinding.ImageBindingBase
import app.databinding.ProfileHeaderBaseBinding
import app.model.TeamModel
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView

// The views FeedHangerAdapter binds, under the names it reads, on the item_hanger_* bindings
// (each binding's implementation maps the layout ids onto these fields).

// item_hanger_album
internal val ProfileHeaderBaseBinding.contentHeader: ImageBindingBase get() = avatar
/**
 * The username view is read as the subtitle.
 */
internal val ProfileHeaderBaseBinding.subtitleView: TextView get() = username
/**
 * Typed as RotatableMediaView, not a plain ImageView.
 */
internal val ProfileHeaderBaseBinding.rotatableMedia: RotatableMediaView get() = image
internal val ProfileHeaderBaseBinding.titleView: TextView get() = title
/**
 * The bottom section serves as the media container.
 */
internal val ProfileHeaderBaseBinding.mediaContainer: ConstraintLayout get() = bottomSection

// item_hanger_npc_video
internal val ArticleCardBinding2.header: ConstraintLayout get() = contentStart
/**
 * The left image serves as the avatar.
 */
internal val ArticleCardBinding2.avatar: ImageView get() = imageLeft
internal val ArticleCardBinding2.name: TextView get() = titleText
/**
 * The centre image shows the group banner.
 */
internal val ArticleCardBinding2.groupBanner: ImageView get() = imageCenter
internal val ArticleCardBinding2.headerSpace: Space get() = spacer
internal val ArticleCardBinding2.footerLayout: ConstraintLayout get() = contentEnd
/**
 * The thumb image holds the video thumbnail.
 */
internal val ArticleCardBinding2.videoThumbnail: ImageView get() = imageThumb
internal val ArticleCardBinding2.videoTitle: TextView get() = subtitleText

// item_hanger_video
internal val FeedCardBaseBinding2.header: ConstraintLayout get() = contentLayout
/**
 * The thumbnail image serves as the avatar.
 */
internal val FeedCardBaseBinding2.avatar: ImageView get() = thumbnailImage
internal val FeedCardBaseBinding2.name: TextView get() = titleView
internal val FeedCardBaseBinding2.groupBanner: ImageView get() = iconImage
internal val FeedCardBaseBinding2.headerSpace: Space get() = spacer
internal val FeedCardBaseBinding2.footerLayout: ConstraintLayout get() = actionsLayout
/**
 * The badge image holds the video thumbnail.
 */
internal val FeedCardBaseBinding2.videoThumbnail: ImageView get() = badgeImage
internal val FeedCardBaseBinding2.videoTitle: TextView get() = subtitleView
/**
 * The share icon's view shows the hub image.
 */
internal val FeedCardBaseBinding2.hubImage: ImageView get() = shareIcon

// item_hanger_challenge
internal val EditorialCardBinding3.header: ConstraintLayout get() = containerLayout
/**
 * The first image serves as the avatar.
 */
internal val EditorialCardBinding3.avatar: ImageView get() = imageOne
internal val EditorialCardBinding3.name: TextView get() = titleText
internal val EditorialCardBinding3.groupBanner: ImageView get() = imageThree
internal val EditorialCardBinding3.headerSpace: Space get() = spacer
/**
 * Here imageSpace is an extension that names the inner ConstraintLayout. On the competition
 * binding, a field with the same name is the Space returned as headerSpace.
 */
internal val EditorialCardBinding3.imageSpace: ConstraintLayout get() = innerLayout
/**
 * The second image shows the challenge.
 */
internal val EditorialCardBinding3.challengeImage: ImageView get() = imageTwo
internal val EditorialCardBinding3.hubImage: ImageView get() = logoImage

// item_hanger_quiz
internal val EditorialItemBinding2.header: ConstraintLayout get() = contentLayout
/**
 * The header image serves as the avatar.
 */
internal val EditorialItemBinding2.avatar: ImageView get() = headerImage
internal val EditorialItemBinding2.name: TextView get() = subtitleText
internal val EditorialItemBinding2.groupBanner: ImageView get() = coverImage
internal val EditorialItemBinding2.headerSpace: Space get() = spacer
/**
 * The badge image shows the quiz image.
 */
internal val EditorialItemBinding2.quizImage: ImageView get() = badgeImage
internal val EditorialItemBinding2.hubImage: ImageView get() = iconView

// item_hanger_competition
internal val FeedItemBaseBinding.header: ConstraintLayout get() = contentLayout
/**
 * The primary image serves as the avatar.
 */
internal val FeedItemBaseBinding.avatar: ImageView get() = primaryImage
internal val FeedItemBaseBinding.name: TextView get() = title
/**
 * The favorite image shows the group banner.
 */
internal val FeedItemBaseBinding.groupBanner: ImageView get() = favoriteImage
internal val FeedItemBaseBinding.headerSpace: Space get() = imageSpace
internal val FeedItemBaseBinding.footerLayout: ConstraintLayout get() = bottomSection
/**
 * The secondary image shows the competition.
 */
internal val FeedItemBaseBinding.competitionImage: ImageView get() = secondaryImage
internal val FeedItemBaseBinding.hubImage: ImageView get() = actionIcon

// An NPC header's character, under the names of the author it stands for
internal val TeamModel.avatarUri: Uri get() = image
/**
 * The team's name stands in for an author's display name.
 */
internal val TeamModel.displayName: String get() = name
