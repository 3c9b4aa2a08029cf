/*
 * Sends events and screen states through a MobileAnalyticsProvider and records each one in
 * TrackingLogStore. The constructor loads the ADBMobileConfig.json asset into the provider,
 * initializes it and registers activity lifecycle callbacks. Track calls act only while
 * trackingState is 1, and the constructor leaves it at 2. Each call lowercases the name, adds app,
 * session and login parameters to the map, sends it and logs it. Custom events are renamed under a
 * "custom" prefix and go through trackEvent.
 */
package analytics;

import android.app.Application;

import errors.AppException;
import providers.AnalyticsProvider;
import providers.MobileAnalyticsProvider;
import session.Session;
import trackinglog.TrackingLogEntry;
import trackinglog.TrackingLogStore;
import user.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public final class AnalyticsTracker {

    public final String appName;
    public final String appVersion;
    /**
     * Only 1 enables tracking; each track method does nothing for any other value.
     */
    public int trackingState;
    public AnalyticsProvider provider;
    public UserInfo userInfo;
    public final ActivityCallbacks activityCallbacks;
    public final Session session;
    private ContentTrackers picker;
    private MessageHandler messageHandler;

    public AnalyticsTracker(Application application, String appName, Object dataSource, Boolean debugMode) {
        this.appName = appName;
        appVersion = "2023.11";
        trackingState = 2;

        provider = new MobileAnalyticsProvider();
        userInfo = new UserInfo();

        InputStream configStream = null;
        try {
            configStream = application.getAssets().open("ADBMobileConfig.json");
        } catch (IOException | NullPointerException e) {
            // Do nothing
        }
        // Any failure caught above leaves the stream null. A missing or unreadable config asset
        // then ends construction with AppException(5) before the provider is touched.
        if (configStream == null) {
            throw new AppException(5);
        }
        provider.setInputStream(configStream);
        provider.initialize(application.getApplicationContext());
        provider.setDebugMode(debugMode);

        activityCallbacks = new ActivityCallbacks(provider);
        application.registerActivityLifecycleCallbacks(activityCallbacks);

        session = new Session(dataSource);
    }

    /**
     * Writes into the caller's map in place, so the map must not be null; entries with the same
     * keys are overwritten.
     */
    public final void addCommonParams(HashMap hashMap) {
        hashMap.put("appname", this.appName.toLowerCase());
        hashMap.put("appversion", this.appVersion.toLowerCase());
        Session session = this.session;
        // The cast fails at runtime if lastSessionDate holds a plain Date rather than a
        // SessionDate.
        Date date = (SessionDate) session.lastSessionDate;
        // Renews when there is no last date or it is over eight hours old.
        // For a last date of 09:00 and a current time of 18:00, the cutoff
        // is 10:00, so it renews.
        if (date != null) {
            session.dataSource.getClass();

            // A new SessionDate holds the current time. Going back eight hours through Calendar
            // crosses midnight: with a last date of 23:00 and a current time of 05:00, the cutoff
            // is 21:00 the day before, so the session is not renewed.
            SessionDate sessionDate2 = new SessionDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sessionDate2);
            calendar.add(Calendar.HOUR_OF_DAY, -8);
            sessionDate2.setTime(calendar.getTimeInMillis());
            if (date.before(sessionDate2)) {
                session.renew();
            }
        } else {
            session.renew();
        }
        hashMap.put("AnalyticsAnonSessionId", ((UUID) session.anonymousId).toString());
        // Any positive state counts as logged in, but only state 4 adds age, gender and location.
        // A zero or negative state sends LoggedIn "0" and no profile fields.
        if (this.userInfo.state > 0) {
            hashMap.put("LoggedIn", "1");
            UserInfo userInfo = this.userInfo;

            if (userInfo.state == 4) {
                hashMap.put("Age", userInfo.age);
                hashMap.put("Gender", this.userInfo.gender);
                hashMap.put("UserLocation", this.userInfo.location);
            }
        } else {
            hashMap.put("LoggedIn", "0");
        }
    }

    public final void notifyAction(ActionType actionType, String name, HashMap hashMap) {
        TrackingLogStore.INSTANCE.getEntries().getValue().add(new TrackingLogEntry(actionType, name, new Date(), hashMap));
    }


    public final ContentTrackers getPicker() {
        if (this.picker == null) {
            this.picker = new ContentTrackers(this);
        }
        return this.picker;
    }


    public final MessageHandler getMessageHandler() {
        if (this.messageHandler == null) {
            this.messageHandler = new MessageHandler(this);
        }
        return this.messageHandler;
    }


    /**
     * Common parameters go in before sending, so the provider and the log entry get the same map.
     * A name of "Login" is sent and logged as "login".
     */
    public final void trackEvent(String eventName, HashMap<String, Object> hashMap) {
        if (this.trackingState == 1) {
            this.addCommonParams(hashMap);
            String lowerCase = eventName.toLowerCase();
            this.provider.trackEvent(lowerCase, hashMap);
            this.notifyAction(ActionType.ACTION, lowerCase, hashMap);
        }
    }

    /**
     * Tracks a screen: like trackEvent, but sent as a state and reported as navigation.
     */
    public final void trackState(String stateName, HashMap<String, Object> hashMap) {
        if (this.trackingState == 1) {
            this.addCommonParams(hashMap);
            String lowerCase = stateName.toLowerCase();
            this.provider.trackState(lowerCase, hashMap);
            this.notifyAction(ActionType.NAVIGATION, lowerCase, hashMap);
        }
    }

    /**
     * For name "Share" and {"Color": "red"}, trackEvent receives "custom.Share" and sends
     * "custom.share" with {"custom.color": "red"} plus the common parameters. A null or empty name
     * gives "custom", and a null map sends only the common parameters. Keys that differ only in
     * case collide, and the value that survives depends on HashMap iteration order.
     */
    public final void trackCustomEvent(String name, HashMap<String, Object> hashMap) {
        if (this.trackingState == 1) {
            HashMap hashMap2 = new HashMap();
            if (hashMap != null) {
                for (String key : hashMap.keySet()) {
                    hashMap2.put("custom." + key.toLowerCase(), hashMap.get(key));
                }
            }
            StringBuilder append = new StringBuilder().append("custom");
            String ext = "";
            if (name != null && !name.isEmpty()) {
                ext = ".".concat(name);
            }
            this.trackEvent(append.append(ext).toString(), hashMap2);
        }
    }

    /**
     * Passes no name, so the event goes out as "custom".
     */
    public final void trackCustomData(HashMap<String, Object> hashMap) {
        if (this.trackingState == 1) {
            this.trackCustomEvent(null, hashMap);
        }
    }

    /**
     * Tags each log entry as an action or a navigation; label holds the lowercase text for each.
     */
    public enum ActionType {
        ACTION("action"),
        NAVIGATION("navigation");

        public final String label;

        ActionType(String type) {
            this.label = type;
        }
    }
}
