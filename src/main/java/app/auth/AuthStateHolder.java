package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import net.openid.appauth.AuthState;

import org.json.JSONException;

/**
 * Keeps the one AuthState of the app, stored as JSON in its own shared preferences so that a
 * sign-in survives restarts. getCurrent reads it once and caches it; replace stores a new one.
 */
public final class AuthStateHolder {
    private static final String STORE_NAME = "AuthState";
    private static final String KEY_STATE = "state";

    public static final class Factory {
        private static AuthStateHolder instance;

        public static synchronized AuthStateHolder getInstance(Context context) {
            if (instance == null) {
                instance = new AuthStateHolder(context.getApplicationContext());
            }
            return instance;
        }
    }

    private final SharedPreferences prefs;
    private AuthState current;

    private AuthStateHolder(Context context) {
        prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public synchronized AuthState getCurrent() {
        if (current == null) {
            String json = prefs.getString(KEY_STATE, null);
            try {
                // A missing or unreadable store starts from an empty, signed-out state.
                current = json == null ? new AuthState() : AuthState.jsonDeserialize(json);
            } catch (JSONException e) {
                current = new AuthState();
            }
        }
        return current;
    }

    public synchronized AuthState replace(AuthState state) {
        prefs.edit().putString(KEY_STATE, state.jsonSerializeString()).apply();
        current = state;
        return state;
    }
}
