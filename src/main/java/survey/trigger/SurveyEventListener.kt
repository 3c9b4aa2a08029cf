/*
 * Declares one callback per first-time user milestone, and each callback is handed the
 * MainActivity.
 */
package survey.trigger

import app.auth2.MainActivity

interface SurveyEventListener {
    fun onFirstImageSubmitted(activity: MainActivity)
    fun onFirstVideoCompleted(activity: MainActivity)
    fun onFirstNotificationOpened(activity: MainActivity)
    fun onFirstContentLiked(activity: MainActivity)
    fun onFirstChallengeCompleted(activity: MainActivity)
    fun onFirstCommentSubmitted(activity: MainActivity)
    fun onFirstAvatarSaved(activity: MainActivity)
}
