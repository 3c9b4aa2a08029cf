/*
 * Records first-time milestones as "true" flags in a private preferences file, mirrored in an
 * in-memory table, and reports the flag count to InAppReviewService. The constructor reloads
 * earlier flags and reports the count with delayed set. Each callback records its flag and calls
 * triggerSurvey, which reports the count again. Once four or more flags exist, triggerSurvey
 * configures SurveyManager.instance with the activity and flags. It then shows a comment card,
 * downloads trigger config, or processes cached triggers, depending on ids and dates kept in a
 * second preferences file.
 */
package survey.trigger

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.auth2.MainActivity
import app.syvebex.ConfigDownloader
import app.syvebex.SyveBexStorage
import app.syvebex.SurveyManager
import review.InAppReviewService
import com.alnolin.common.legolife.R
import java.text.ParseException
import java.util.Date
import java.util.EnumSet
import java.util.Hashtable
import org.json.JSONException
import org.json.JSONObject

class SyveBexTracker(application: Application, private val inAppReviewService: InAppReviewService) : SurveyEventListener {

    /**
     * Keys are milestone names and values are always "true". Its size is the count sent to the
     * review service and compared with four.
     */
    private val eventValues: Hashtable<String, String>
    private val preferences: SharedPreferences

    init {
        eventValues = Hashtable()
        preferences = application.getSharedPreferences(
                "syveBex_survey_event_variables", Context.MODE_PRIVATE)

        val allSharedPreferences = preferences.all
        // Restores flags from earlier sessions so the count survives restarts. A non-String value
        // in this file would throw ClassCastException.
        for ((key, value) in allSharedPreferences) {
            if (!eventValues.containsKey(key)) {
                eventValues[key] = value as String
            }
        }

        inAppReviewService.surveyPointTriggered(eventValues.size, delayed = true)
    }

    override fun onFirstImageSubmitted(activity: MainActivity) {
        recordEvent("FirstImageSubmitted")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstVideoCompleted(activity: MainActivity) {
        recordEvent("FirstVideoCompleted")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstNotificationOpened(activity: MainActivity) {
        recordEvent("FirstNotificationOpened")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstContentLiked(activity: MainActivity) {
        recordEvent("FirstContentLiked")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstChallengeCompleted(activity: MainActivity) {
        recordEvent("FirstChallengeCompleted")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstCommentSubmitted(activity: MainActivity) {
        recordEvent("FirstCommentSubmitted")
        triggerSurvey(eventValues, activity)
    }

    override fun onFirstAvatarSaved(activity: MainActivity) {
        recordEvent("FirstAvatarSaved")
        triggerSurvey(eventValues, activity)
    }

    /**
     * Recording the same key again leaves the count unchanged. apply() writes to disk
     * asynchronously.
     */
    fun recordEvent(key: String) {
        eventValues[key] = "true"
        preferences.edit().putString(key, "true").apply()
    }

    fun triggerSurvey(eventValues: Hashtable<String, String>?, activity: MainActivity) {
        inAppReviewService.surveyPointTriggered(eventValues!!.size, delayed = false)

        // Below four distinct milestones, only the review service is told.
        if (eventValues.size >= 4) {
            //app should no longer be showing the survey menu icon
            val options = EnumSet.of(SurveyManager.DisplayOption.SKIP_SURVEY_ICON_DISPLAY)

            val manager = SurveyManager.instance

            // If no SurveyManager instance exists, nothing further happens.
            if (manager != null) {
                var options = options
                if (options == null) {
                    options = EnumSet.of(SurveyManager.DisplayOption.DEFAULT)
                }

                manager.store = SyveBexStorage(activity)
                manager.activity = activity
                manager.lastDate = Date()
                manager.attributes = eventValues
                var jsonTriggers: String? = ""
                var networkUid = 0
                var siteUid = 0
                var allowDirectTrigger = false
                val preferences = activity.getSharedPreferences("syveBex", Context.MODE_PRIVATE)
                val allSharedPreferences = preferences.all
                run {
                    // Looks for an enabled key and takes its last two underscore-separated parts
                    // as the network and site ids. If several keys match, the last one iterated
                    // wins, and a non-numeric tail throws NumberFormatException.
                    for ((key, value) in allSharedPreferences) {
                        if (key.startsWith("syveBex_FromLocal") && value as Boolean) {
                            val spu = key.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                            networkUid = Integer.parseInt(spu[spu.size - 2])
                            siteUid = Integer.parseInt(spu[spu.size - 1])
                        }
                    }
                }
                var isFirstInvite = false
                // Only when both ids are positive is that network's last-triggered date checked. A
                // date within ten days of now selects the comment card.
                if (networkUid > 0 && siteUid > 0) {
                    for ((key, value) in allSharedPreferences) {
                        if (key.startsWith("syveBex_LastTriggeredDate") && key.endsWith("_$networkUid")) {
                            try {
                                val lastTriggeredDate = manager.dateFormat.parse(value as String)
                                val differenceInMS = SurveyManager.daysBetween(lastTriggeredDate, manager.lastDate)

                                if (differenceInMS <= 10) {
                                    isFirstInvite = true
                                }
                            } catch (p: ParseException) {
                                p.printStackTrace()
                            }

                        }
                    }
                }

                if (isFirstInvite) {
                    manager.showCommentCard(R.layout.syvebex_layout_survey, networkUid, siteUid, allowDirectTrigger)
                } else {
                    // Epoch zero is the fallback, so with no stored load date the day difference
                    // is positive and the config is downloaded.
                    val defaultDate = manager.dateFormat.format(Date(0))
                    val lastLoadTriggersDateString = preferences.getString("syveBex_LastLoadTriggersDate",
                            defaultDate)

                    try {
                        val differenceInMS = SurveyManager.daysBetween(manager.dateFormat.parse(lastLoadTriggersDateString),
                                manager.lastDate)

                        // A positive day count since the last load starts a download and saves now
                        // as the load date. Otherwise the cached trigger JSON is processed.
                        if (differenceInMS > 0) {
                            ConfigDownloader(options).execute(
                                    "https://api.syvebex.com/ServicesStatus", "withHeaders")
                            manager.store.saveLastLoadTriggersDate(manager.lastDate)
                        } else {
                            jsonTriggers = preferences.getString("syveBex_JsonTriggers", "")
                            manager.token = jsonTriggers

                            try {
                                // A cached string that is not a JSON object raises JSONException,
                                // which is only printed.
                                val routingConfigJson = JSONObject(manager.token)

                                manager.processInvites(routingConfigJson, options)
                            } catch (p: JSONException) {
                                p.printStackTrace()
                            }

                        }
                    } catch (p: ParseException) {
                        p.printStackTrace()
                    }

                }
            }

        }
    }
}
