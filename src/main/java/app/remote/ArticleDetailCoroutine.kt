/*
 * Loads one article by id for the configured market and turns the response into an
 * ArticleDetailModel. A response with no body, id, title, primary image, theme or theme logo fails
 * the whole call with PlainIoException. Groups and sections that fail to map are skipped one by
 * one, so the article is still built with fewer of them.
 */
package app.remote

import app.sdk.config.market
import android.net.Uri
import app.article.ArticleDetailModel
import app.errors.PlainIoException
import header.HeaderItem
import app.feed.toTeamModel
import app.pipeline.toGroupColor
import app.pipeline.toUuidModelOrNull
import mapping.toGroupModel
import app.ui.stripParagraphTags
import java.util.UUID

/**
 * A null body is rejected by the check below in the same way as a missing field.
 */
suspend fun ArticleDetailRemoteSource.getArticleDetail(articleId: UUID) =
    articleService.getArticle(articleId, appConfiguration.market).body().let { response ->
        if (response == null || response.id == null || response.title == null || response.primaryImage == null || response.theme == null || response.theme.logo == null) {
            throw PlainIoException()
        }
        val theme = response.theme
        // When the response has a user, the header is built from this team model; without one, the
        // theme logo gives a group header instead.
        val model = response.user?.toTeamModel()
        ArticleDetailModel(
            id = response.id,
            title = response.title,
            description = response.description.stripParagraphTags(),
            social = response.social.toSocialModel(),
            header = if (model != null) HeaderItem.NpcHeader(model)
            else HeaderItem.GroupHeader(Uri.parse(theme.logo), null),
            image = Uri.parse(response.primaryImage),
            groups = response.groups?.mapNotNull {
                // Only PlainIoException drops a group here; any other exception still ends the
                // whole call.
                try {
                    return@mapNotNull it.toGroupModel()
                } catch (e: PlainIoException) {
                }
                return@mapNotNull null
            } ?: emptyList(),
            groupColor = theme.colors.toGroupColor(),
            sections = response.articleSections?.mapNotNull {
                // Sections use the same rule: a section that toContentBlock rejects is left out,
                // and a missing list becomes empty.
                try {
                    return@mapNotNull ArticleDetailRemoteSource.toContentBlock(
                        d = it
                    )
                } catch (e: PlainIoException) {
                }
                return@mapNotNull null
            } ?: emptyList(),
            themeName = theme.title.orEmpty(),
            hubCampaignModel = response.hubCampaignResponse?.toUuidModelOrNull(),
            linkData = response.linkData?.parseLinkInfo()

        )
    }
