package app.mapper

import app.errors.PlainIoException
import app.reward.RewardResponse
import app.reward2.RewardModel

/**
 * A reward without title, icon, description or template name throws PlainIoException, so callers
 * drop just that reward.
 */
fun RewardResponse.toRewardModel(): RewardModel =
    RewardModel(
        title = title ?: throw PlainIoException(),
        icon = icon ?: throw PlainIoException(),
        description = description ?: throw PlainIoException(),
        isAchieved = isRewarded(),
        templateName = templateName ?: throw PlainIoException()
    )
