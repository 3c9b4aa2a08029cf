package he

/**
 * The first-time moments that may open the in-app survey (GlobalEvent.SurveyTrigger).
 */
enum class SurveyTrigger {
    FirstCommentSubmitted,
    FirstChallengeCompleted,
    FirstVideoCompleted,
    FirstImageSubmitted,
    FirstAvatarSaved,
    FirstNotificationOpened,
    FirstContentLiked
}
