/*
 * Adapts the quiz detail mapper's names to the shared model types: theme fields under mapper
 * names, top-level wrappers over extension mappers, and a factory that maps each parameter onto
 * one QuizDetailModel argument. Note that header (a Uri) becomes primaryImage, while headerItem
 * becomes header. Each function only forwards, so null handling comes from the wrapped calls.
 */
package app.remote

import android.net.Uri
import app.data.model.UserResponse
import app.feed.toTeamModel
import app.group.GroupColor
import app.model.GroupModel
import app.model.LinkDataModel
import app.model.SectionModel
import app.model.SocialModel
import app.model.TeamModel
import app.quiz2.QuizDetailModel
import app.quiz2.QuizQuestionModel
import feed3.CardGroup
import feed3.ThemeResponse
import header.HeaderItem
import mapping.toGroupModel
import java.util.UUID

/** The quiz detail mapper's names for the theme's palette and name. */
internal val ThemeResponse.groupColor get() = colors
/**
 * The theme's title is what ends up as the model's themeName, through the factory's tag parameter.
 */
internal val ThemeResponse.tag get() = title

/**
 * A null from user.toTeamModel() passes straight through, so callers must handle a missing team.
 */
internal fun toTeamModel(user: UserResponse): TeamModel? = user.toTeamModel()

/**
 * As a plain function it can be passed as a function reference.
 */
internal fun toGroupModel(group: CardGroup): GroupModel = group.toGroupModel()

/** The quiz detail model under the names the quiz detail mapper gives its parts. */
internal fun QuizDetailModel(
    quizId: UUID,
    quizTitle: String,
    description: String,
    header: Uri,
    endPromptTitle: String,
    endPromptDescription: String,
    endPromptImage: Uri,
    social: SocialModel,
    groups: List<GroupModel>,
    groupColor: GroupColor,
    quizQuestions: List<QuizQuestionModel>,
    headerItem: HeaderItem,
    tag: String,
    section: SectionModel?,
    linkData: LinkDataModel?
): QuizDetailModel = QuizDetailModel(
    id = quizId,
    title = quizTitle,
    description = description,
    primaryImage = header,
    endDescription = endPromptDescription,
    endTitle = endPromptTitle,
    endImage = endPromptImage,
    social = social,
    groups = groups,
    groupColor = groupColor,
    quizQuestion = quizQuestions,
    header = headerItem,
    themeName = tag,
    hubCampaignModel = section,
    linkData = linkData
)
