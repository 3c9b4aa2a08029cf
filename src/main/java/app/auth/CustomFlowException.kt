package app.auth

import android.content.Intent
import android.net.Uri

import org.json.JSONObject

/**
 * Represents an exception in a custom flow.
 *
 * @property type Type of the exception.
 * @property code Error code.
 * @property error Error message.
 * @property errorDescription A brief description of the error.
 * @property errorUri URI pointing to documentation describing the error.
 * @property rootCause Original cause of the error, if any.
 */
data class CustomFlowException(
    val type: Int,
    val code: Int,
    val error: String? = null,
    val errorDescription: String? = null,
    val errorUri: Uri? = null,
    val rootCause: Throwable? = null
) : Exception() {
    companion object {
        @JvmField
        val DEFAULT_TYPE = 0
    }

    /**
     * Preset for a user-cancelled flow, with type 0 and code 1.
     */
    object Cancelled {
        @JvmField
        val USER_CANCELLED = CustomFlowException(0, 1, "User cancelled flow")
    }

    /**
     * Convert this into an [Intent] for use as the result of an activity.
     */
    fun toIntent(): Intent {
        // The exception is passed as one JSON string extra. Null fields are left out, so readers
        // must treat them as optional.
        val intent = Intent()

        // rootCause is not written, so it does not survive the trip through the intent.
        val json = JSONObject().apply {
            put("type", type)
            put("code", code)
            error?.let { put("error", it) }
            errorDescription?.let { put("errorDescription", it) }
            errorUri?.let { put("errorUri", it.toString()) }
        }

        intent.putExtra("com.alnolin.sdk.legoid.CustomFlowException", json.toString())
        return intent
    }
}
