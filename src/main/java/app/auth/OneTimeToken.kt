package app.auth

import org.json.JSONException
import org.json.JSONObject

/**
 * Object that holds the JSON containing the one-time token.
 *
 * See the getOneTimeToken() method.
 *
 */
public class OneTimeToken(val json: JSONObject) {
    /**
     * Summary: Gets the one-time token from the held JSON.
     *
     * @return the one-time token, or null if the JSON has none.
     */
    public fun getOneTimeToken(): String? {
        // getString throws when "ott" is absent. That case is logged with the whole JSON and
        // returned as null.
        return try {
            json.getString("ott")
        } catch (e: JSONException) {
            LegoIdManager.getLogger().s("LegoIdOneTimeToken", "Failed to get OTT from json: $json")
            null
        }
    }
}
