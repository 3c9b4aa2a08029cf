/*
 * processInvites filters the server's invites through re-invite intervals, a cached per-trigger
 * random sample and attribute conditions, and keeps the first matching survey or else one comment
 * card. A survey becomes an invitation dialog whose accept button leads, through
 * AcceptInviteClickListener, to showSurvey or showCommentCard. A card is shown directly and opens
 * showSurvey when clicked. showSurvey loads buildSurveyUrl into a full-screen web view dialog and
 * locks orientation until the dialog listeners restore savedOrientation. The activity and store
 * fields are dereferenced throughout, so they must be set before any of these methods run.
 */
package app.syvebex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;


import com.alnolin.common.legolife.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import camera.DoorStateUtils;
import app.lego.util.ButtonBindingAdapters;

/**
 * Picks at most one invite from a server response and shows it, either as a survey invitation
 * dialog or as a floating comment card. Trigger dates, shown times and notification ids are kept
 * in the "syveBex" shared preferences.
 */
public final class SurveyManager {

    public static SurveyManager instance;
    public final int siteId = 1;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public Activity activity;
    public Date lastDate;
    public Hashtable<String, String> attributes;
    /**
     * Maps a trigger id to a sample in [0, 100), drawn once and reused by later processInvites
     * calls on this manager. The same trigger therefore gets the same rate outcome for as long as
     * this manager lives.
     */
    public Hashtable<Integer, Float> randomRates = new Hashtable<>();
    public SyveBexStorage store;

    /**
     * The single floating card; showCommentCard detaches the previous one before inflating a new
     * one.
     */
    public View cardView;
    public WindowManager windowManager;

    /**
     * The requested orientation that showSurvey captures before locking the screen; both dialog
     * listeners restore it.
     */
    public int savedOrientation;
    public String label;
    public String token;

    public enum DisplayOption {
        SKIP_SURVEY_ICON_DISPLAY,
        DEFAULT
    }

    public SurveyManager() {}

    /** The survey key; it goes out as the SecurityToken header. */
    public String getApiKey() { return label; }

    public void setApiKey(String apiKey) { label = apiKey; }

    /** Custom values that invite conditions are matched against. */
    public Hashtable<String, String> getCustomData() { return attributes; }

    public void setCustomData(Hashtable<String, String> customData) { attributes = customData; }

    /**
     * Throws JSONException if Invites or a required key of an examined invite or trigger is
     * missing, and ParseException if a stored trigger date cannot be parsed.
     */
    public final void processInvites(JSONObject json, EnumSet<DisplayOption> displayOptions) throws ParseException, JSONException {
        JSONArray invites = json.getJSONArray("Invites");
        ConditionMatcher matcher = new ConditionMatcher(store);
        Hashtable<String, String> at = attributes;
        Hashtable<Integer, Float> rr = randomRates;
        Random rand = new Random();
        JSONObject invite;

        ArrayList<JSONObject> invitesList = new ArrayList<>();
        for (int i = 0; i < invites.length(); i++) {
            invitesList.add((JSONObject) invites.get(i));
        }
        // Shuffling varies which invite wins when several match, because examination stops after
        // the first matching survey.
        Collections.shuffle(invitesList);

        int iProjectId;
        int iTemplateId;
        int cardProjectId = 0;
        int cardTemplateId = 0;
        int surveyProjectId = 0;
        int surveyTemplateId = 0;
        for (int i = 0; i < invitesList.size(); i++) {
            invite = invitesList.get(i);
            // Invites lacking either id are skipped, and so are those whose project id is not
            // positive.
            if (invite.has("ProjectId") && invite.has("TemplateId")) {
                iProjectId = invite.getInt("ProjectId");
                iTemplateId = invite.getInt("TemplateId");

                // A template id of -10 marks a comment-only invite; such invites skip the
                // re-invite intervals and the random rate test.
                boolean iCommentOnly = iTemplateId == -10;
                if (iProjectId > 0) {
                    // a survey found earlier is preferred over comment cards
                    if (surveyProjectId > 0) {
                        // Once a survey has matched, the next invite ends the loop, so no later
                        // invite is examined. A card found earlier is dropped in favour of that
                        // survey.
                        break;
                    }
                    // ensure that only one card is displayed
                    if (iCommentOnly && cardProjectId > 0) {
                        continue;
                    }

                    JSONArray triggers = invite.getJSONArray("ProjectInviteTriggers");
                    ArrayList<JSONObject> triggersList = new ArrayList<>();
                    for (int j = 0; j < triggers.length(); j++) {
                        triggersList.add((JSONObject) triggers.get(j));
                    }
                    Collections.shuffle(triggersList);

                    int iInviteTypeId;
                    for (int j = 0; j < triggersList.size(); j++) {
                        JSONObject trigger = triggersList.get(j);
                        iInviteTypeId = trigger.getInt("InviteTypeId");
                        // Only triggers with type id 2 are evaluated; a trigger of any other type
                        // is ignored.
                        if (iInviteTypeId == 2) {
                            SyveBexStorage triggerStore = matcher.storage;
                            // do time based check (surveys only)
                            boolean stop = false;
                            // The interval checks run only for survey invites and only while no
                            // survey has matched yet.
                            if (!iCommentOnly && surveyProjectId == 0) {
                                int iMinDaysBetweenProject = invite.getInt("ReInviteProject");
                                int iMinDaysBetweenAny = invite.getInt("ReInviteOtherProject");

                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date now = new Date();
                                SharedPreferences prefs = triggerStore.context.getSharedPreferences("syveBex", Context.MODE_PRIVATE);
                                // read project-specific last triggered date and immediately check interval
                                Date projectLastTriggered = formatter.parse(prefs.getString("syveBex_LastTriggeredDate_" + iProjectId, triggerStore.dateFormat.format(new Date(0))));
                                // A project with no stored date falls back to the epoch, so its
                                // gap is very large and this check passes.
                                int daysSinceProject = daysBetween(projectLastTriggered, now);

                                // For example, a last trigger 3 days and 5 hours ago gives 3. With
                                // ReInviteProject 7 the trigger stops here; with 3 it goes on to
                                // the cross-project check.
                                if (daysSinceProject < iMinDaysBetweenProject) {
                                    stop = true;
                                } else {
                                    // find the most recent last triggered date for all other projects
                                    Date globalLastTriggered = new Date(0);
                                    Map<String, ?> prefsMap = triggerStore.context.getSharedPreferences("syveBex", Context.MODE_PRIVATE).getAll();

                                    // Finds the latest stored trigger date of every other project.
                                    // The exact "_" + id suffix test means project 5 does not
                                    // exclude project 15's key.
                                    for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
                                        if (entry.getKey().startsWith("syveBex_LastTriggeredDate")) {
                                            if (!entry.getKey().endsWith("_" + iProjectId)) {
                                                Date entryDate = formatter.parse(entry.getValue().toString());
                                                if (globalLastTriggered.compareTo(entryDate) < 0) {
                                                    globalLastTriggered = entryDate;
                                                }
                                            }
                                        }
                                    }

                                    // If no other project has a stored date, the epoch remains the
                                    // latest and this check passes.
                                    int daysSinceAny = daysBetween(globalLastTriggered, now);
                                    if (daysSinceAny < iMinDaysBetweenAny) {
                                        stop = true;
                                    }
                                }
                            }
                            // do condition checks
                            if (!stop) {
                                boolean match = false;
                                boolean isActive = trigger.getBoolean("IsActive");

                                // get mobile and tablet rate as attributes might not exist
                                double mobileRate = 0;
                                double tabletRate = 0;
                                // Both rates default to 0. getDouble throws on the first missing
                                // key, so a missing MobileRate also leaves TabletRate at 0 even
                                // when it is present.
                                try {
                                    mobileRate = trigger.getDouble("MobileRate");
                                    tabletRate = trigger.getDouble("TabletRate");
                                } catch (Exception e) { }

                                int iLanguageId = trigger.getInt("LanguageId");
                                int iTrigger = trigger.getInt("Id");

                                if (isActive) {
                                    // -1 marks that no sample is cached yet. Comment-only invites
                                    // never draw one, since their rate is not consulted.
                                    float rate = -1.0f;
                                    if (rr.containsKey(iTrigger)) {
                                        rate = rr.get(iTrigger);
                                    }

                                    // For example, a draw of 37.2 passes on a phone when
                                    // MobileRate is 50 but fails when it is 30. The tablet
                                    // resource flag decides which of the two rates applies.
                                    if (!iCommentOnly && rate < 0) {
                                        rate = rand.nextFloat() * 100.0f;
                                        rr.put(iTrigger, rate);
                                    }
                                    if (iCommentOnly || (!triggerStore.context.getResources().getBoolean(R.bool.syvebex_is_tablet) && rate <= mobileRate) || (triggerStore.context.getResources().getBoolean(R.bool.syvebex_is_tablet) && rate <= tabletRate)) {
                                        JSONArray conditions = trigger.getJSONArray("ProjectInviteTriggerConditions");
                                        // Conditions fold left to right with no precedence: the
                                        // first sets match, and each later one is ANDed or ORed in
                                        // by its IsAnd flag. So A true, then B false with IsAnd,
                                        // then C true without it gives (true && false) || true =
                                        // true. An empty list leaves match false.
                                        for (int k = 0; k < conditions.length(); k++) {
                                            if (k == 0) {
                                                match = ConditionMatcher.matchesCondition(conditions.getJSONObject(k), at);
                                            } else {
                                                JSONObject join = conditions.getJSONObject(k);
                                                boolean bTemp = ConditionMatcher.matchesCondition(join, at);
                                                if (join.getBoolean("IsAnd")) {
                                                    match = (match && bTemp);
                                                } else {
                                                    match = (match || bTemp);
                                                }
                                            }
                                        }
                                    }
                                }

                                // The template id carried forward is the trigger's LanguageId, not
                                // the invite's TemplateId. A later matching trigger of the same
                                // invite overwrites an earlier one's value.
                                if (match) {
                                    if (iCommentOnly) {
                                        cardProjectId = iProjectId;
                                        cardTemplateId = iLanguageId;
                                    } else {
                                        surveyProjectId = iProjectId;
                                        surveyTemplateId = iLanguageId;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        InviteTarget target = null;
        // A survey match takes precedence over a card match; with neither, nothing is shown or
        // stored.
        if (surveyProjectId > 0) {
            target = new InviteTarget(surveyProjectId, surveyTemplateId, false);
        } else if (cardProjectId > 0) {
            target = new InviteTarget(cardProjectId, cardTemplateId, true);
        }

        if (target != null) {
            int projectId = target.projectId;
            Date shownDate = new Date();
            // record when the project was shown
            try {
                SharedPreferences shownPrefs = store.context.getSharedPreferences("syveBex", Context.MODE_PRIVATE);
                String shownMap = shownPrefs.getString("syveBex_Projects_shown_map", null);
                // Shown times are kept as a hex string of a serialized HashMap from project id to
                // epoch milliseconds, starting from an empty map when none is stored. An
                // IOException leaves the stored map as it was.
                HashMap<Integer, Long> shownProjects = (HashMap<Integer, Long>) ButtonBindingAdapters.deserializeFromHex(shownMap == null ? ButtonBindingAdapters.serializeToHex(new HashMap<Integer, Long>()) : shownMap);
                if (shownProjects != null) {
                    shownProjects.put(projectId, shownDate.getTime());
                    shownPrefs.edit().putString("syveBex_Projects_shown_map", ButtonBindingAdapters.serializeToHex(shownProjects)).apply();
                }
            } catch (IOException e) { }

            // survey invite
            if (!target.commentOnly) {
                // The date the interval checks read is written with commit before the dialog
                // appears, so it counts whether or not the user accepts. It is formatted from
                // store.openedAt rather than the current time.
                SharedPreferences.Editor editor = store.context.getSharedPreferences("syveBex", Context.MODE_PRIVATE).edit();
                editor.putString("syveBex_LastTriggeredDate_" + projectId, store.dateFormat.format(store.openedAt));
                editor.commit();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.syvebex_invitation_title);
                builder.setMessage(R.string.syvebex_invitation_message);
                // Accepting passes this call's display options on to AcceptInviteClickListener;
                // declining only closes the dialog.
                builder.setPositiveButton(R.string.syvebex_invitation_yes, new AcceptInviteClickListener(this, projectId, target.templateId, displayOptions))
                        .setNegativeButton(R.string.syvebex_invitation_no, new DismissClickListener());
                AlertDialog dialog = builder.create();
                dialog.show();

                // hit counter
                sendHitCounter(projectId, target.templateId, 2);
            } else {
                // A card is shown straight away with the comment-card layout and commentOnly set;
                // this branch reports no hit.
                showCommentCard(R.layout.syvebex_layout_commentcard, projectId, target.templateId, true);
            }
        }
    }

    /**
     * Puts the template id in lid and a fresh random identifier in sdfc. windowOpenerMode adds
     * inan=1, which the accept listener requests and showSurvey does not.
     */
    public final String buildSurveyUrl(int projectId, int templateId, boolean windowOpenerMode) {
        StringBuilder url = new StringBuilder();
        url.append("https://ips-invite.syvebex.com/wUniversal.aspx?lid=");
        url.append(templateId);
        url.append("&inav=InApp-Android-SDK-2.4.7");

        // siteId is final and equal to 1, so this branch never adds a siteID parameter.
        if (siteId != 1) {
            url.append("&siteID=").append(siteId);
        }
        if (windowOpenerMode) {
            url.append("&inan=1");
        }

        UUID uuid = UUID.randomUUID();
        String uid = uuid.toString();
        // A UUID string has five dash-separated groups, so index 1 exists, and the second group is
        // replaced by the project id. For example, 123e4567-e89b-12d3-a456-426614174000 with
        // project 42 becomes 123e4567-42-12d3-a456-426614174000.
        String[] sUuid = uid.split(Pattern.quote("-"));

        if (sUuid.length >= 1) {
            String newUid = uid.replace(sUuid[1], String.valueOf(projectId));
            url.append("&sdfc=").append(newUid);
        }

        url.append("&source=217143");

        return url.toString();
    }

    public final void sendHitCounter(int projectId, int templateId, int option) {
        // Fills the hit-counter resource with project, site, template and option, in that order,
        // and hands the URL to BitmapDownloader. Option 2 comes from showing an invitation and
        // option 3 from accepting one.
        String url = activity.getString(R.string.hit_counter_url, projectId, siteId, templateId, option);
        BitmapDownloader getter = new BitmapDownloader();
        getter.execute(new String[]{url});
    }

    /**
     * Whole days from {@code from} to {@code to}; partial days are dropped.
     */
    public static int daysBetween(Date from, Date to) {
        // Integer division truncates toward zero, so 36 hours gives 1, and 36 hours backwards
        // gives -1.
        return (int) ((to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000));
    }

    public static int getGravity() {
        int gravity;
        // Picks one of eight edge and corner positions uniformly, never the centre; a draw of 7
        // falls to the default, bottom-right.
        int direction = new Random().nextInt(8);
        switch (direction) {
            case 0:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 2:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 3:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 4:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case 5:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 6:
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            default:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }

        return gravity;
    }

    public final void showCommentCard(int layout, final int projectId, final int templateId, boolean iCommentOnly) {
        // Detaching the previous card keeps at most one card from this manager on screen.
        if (cardView != null && cardView.getParent() != null) {
            ((ViewGroup)cardView.getParent()).removeView(cardView);
        }

        cardView = LayoutInflater.from(activity)
                .inflate(layout, null);

        final boolean commentOnly = iCommentOnly;
        // A click opens the survey. A survey icon card then hides, while a comment card stays
        // visible and can be clicked again.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSurvey(SurveyManager.this, projectId, templateId, commentOnly);

                // hide non-commentOnly on click
                if (!commentOnly) {
                    view.setVisibility(View.GONE);
                }
            }
        });

        // The window manager only needs to be present. The card is added to the activity's own
        // content view at a random edge or corner.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (cardView.getParent() == null && windowManager != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            params.gravity = getGravity();
            activity.addContentView(cardView, params);
        }
    }

    public static void showSurvey(SurveyManager manager, int projectId, int templateId, boolean commentOnly) {
        // Clears the local flag that the accept listener sets when it shows the survey icon.
        manager.store.setLocalFlag(projectId, templateId, false);

        SharedPreferences prefs = manager.activity.getSharedPreferences("syveBex", Context.MODE_PRIVATE);

        // if notification exists.. clear it
        int id = prefs.getInt("syveBex_NotificationId_" + projectId, 0);
        // Cancels the notification the accept listener posted, using the id stored for this
        // project; a stored 0 cancels nothing.
        if (id > 0) {
            NotificationManager nMgr = (NotificationManager) manager.activity.getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(id);
        }

        // A survey whose open date is already stored is not shown again; only
        // setSurveyOpenDate(projectId, true) is called. Comment-only cards always reach the dialog
        // and never record an open date.
        String openedDate = prefs.getString("syveBex_OpenSurveyDate_" + projectId, "");
        if (!openedDate.isEmpty() && !commentOnly) {
            manager.store.setSurveyOpenDate(projectId, true);
        } else {
            if (!commentOnly) {
                manager.store.setSurveyOpenDate(projectId, false);
            }

            // Built without window-opener mode, so inan=1 is absent, unlike in the notification's
            // URL.
            final String url = manager.buildSurveyUrl(projectId, templateId, false);

            final Dialog dlg;
            final WebView webView;

            dlg = new Dialog(manager.activity, android.R.style.Theme_Light);

            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.syvebex_layout_webview);

            webView = (WebView) dlg.findViewById(R.id.syvebex_webview);
            WebViewCloser behavior = new WebViewCloser(dlg);

            // Page scripts reach a WebViewCloser built around this dialog, under the name
            // registered here.
            webView.addJavascriptInterface(behavior, "Android_syveBex");

            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            SurveyWebViewClient webClient = new SurveyWebViewClient(manager, dlg);
            // The client is attached after loadUrl. It cancels loads that have certificate errors
            // and handles the page's close and external-link actions.
            webView.setWebViewClient(webClient);

            dlg.setCancelable(true);
            // Both listeners restore savedOrientation, which is captured just below, before either
            // of them can run.
            dlg.setOnCancelListener(new CancelOrientationListener(manager));
            dlg.setOnDismissListener(new DismissOrientationListener(manager));
            dlg.show();

            // save screen orientation for later
            manager.savedOrientation = manager.activity.getRequestedOrientation();
            // lock orientation during display
            Configuration config = manager.activity.getResources().getConfiguration();
            // Locks the activity to whichever orientation is current, so the survey stays in it
            // while the dialog is open.
            switch (config.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    manager.activity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    manager.activity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    // undefined orientation placeholder
                    manager.activity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                    break;
            }
        }
    }

}
