/*
 * Groups unrelated static helpers in one companion object: recursive JSON-to-collection
 * conversion, column-major 4x4 float matrix utilities, Retrofit response unwrapping, and mapping
 * of keyboard, feed and comment responses into app models. @JvmStatic and @JvmField let Java
 * callers use each member as a plain static. The JSON helpers call each other to walk nested
 * structures. The response helpers turn HTTP status codes into distinct exception types. The model
 * mappers drop entries that fail conversion instead of failing the whole list.
 */
package app.context

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import androidx.work.impl.WorkDatabase
import com.alnolin.common.legolife.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import app.categories.KeyItem
import app.comments3.CommentModel as RemoteCommentModel
import comments.CommentModel
import app.errors.PlainIoException
import app.errors.WrappedIoException
import app.feed.item.FavoriteFeedResponse
import app.feed.item.FeedItem
import app.feed.item.toFeedItem
import app.keyboard.response.KeyResponse
import app.keyboard.response.KeyboardCategoryResponse
import com.bumptech.glide.RequestManager
import retrofit2.Response

open class AppUtils() {

    /**
     * The String argument is discarded, and the call delegates to the no-arg constructor, so both
     * constructors produce identical objects.
     */
    constructor(value: String) : this()

    companion object {
        @JvmField
        var sharedContext: Context? = null

        @JvmField
        var sharedFlag: Boolean? = null

        @JvmField
        var lastUpdateTime: Long = 0L

        // INSTANCE, DEFAULT_INSTANCE and SHARED_INSTANCE are three separate AppUtils objects, so
        // identity comparisons between any two of them are false.
        @JvmField
        val INSTANCE = AppUtils()

        // Holds eleven entries, and any caller indexing into it depends on this order.
        @JvmField
        val NOTIFICATION_TYPES = arrayOf(
            "Album", "Comment", "Follow", "Like", "ModerationApproved", "ModerationRejected",
            "AlbumFollowerNotification", "PopularItem", "FriendshipRequest", "FriendshipAccepted", "Mentioning"
        )

        @JvmField
        val PREVIEW_VIEW_ATTRS = intArrayOf(R.attr.implementationMode, R.attr.scaleType)

        @JvmField
        val DEFAULT_INSTANCE = AppUtils()

        @JvmField
        val NAME_ATTRS = intArrayOf(android.R.attr.name)

        @JvmField
        val DESTINATION_NAME_ATTRS = intArrayOf(android.R.attr.name)

        @JvmField
        val NAV_HOST_ATTRS = intArrayOf(R.attr.defaultNavHost)

        @JvmField
        val SHARED_INSTANCE = AppUtils()

        // If passed to obtainStyledAttributes, each attribute's TypedArray index is its position
        // here, so reordering entries shifts every lookup.
        @JvmField
        val FLEXBOX_ATTRS = intArrayOf(
            R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap,
            R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal,
            R.attr.showDividerVertical
        )

        @JvmField
        val FLEXBOX_LAYOUT_ATTRS = intArrayOf(
            R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
            R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
            R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore
        )

        @JvmStatic
        fun toSlug(string: String?): String {
            // Lowercasing uses the device's default locale, so results can differ by locale; for
            // example, "Hello World!" becomes "hello_world!" and then "hello_world-", and null
            // input gives an empty string.
            return string?.lowercase(Locale.getDefault())?.replace(" ", "_")
                ?.replace("[^0-9a-z:\\-_]".toRegex(), "-") ?: ""
        }

        @JvmStatic
        fun newUuidString(): String {
            return UUID.randomUUID().toString()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonToMap(json: JSONObject): HashMap<String, Any?> {
            // An input equal to JSONObject.NULL gives an empty map; any other input gets a new map
            // built by jsonObjectToMap.
            var map = HashMap<String, Any?>()
            if (json != JSONObject.NULL) {
                map = jsonObjectToMap(json)
            }
            return map
        }

        @JvmStatic
        fun setIdentity(matrix: FloatArray) {
            // Overwrites all 16 elements, so earlier contents do not matter, but the array needs
            // at least 16 slots; the diagonal is 1 in either row- or column-major layout.
            for (column in 0 until 4) {
                for (row in 0 until 4) {
                    matrix[row * 4 + column] = if (column == row) 1.0f else 0.0f
                }
            }
        }

        @JvmStatic
        fun identityMatrix(): FloatArray {
            // Returns a new array on each call, so callers may change it without affecting others.
            return floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // Recurses with jsonObjectToMap; for example, [1,{"a":[2]}] becomes [1, {a=[2]}], and
            // non-container values, including JSONObject.NULL, pass through unchanged.
            for (i in 0 until array.length()) {
                var obj = array.get(i)
                if (obj is JSONArray) {
                    obj = jsonArrayToList(obj)
                } else if (obj is JSONObject) {
                    obj = jsonObjectToMap(obj)
                }
                list.add(obj)
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(jsonObject: JSONObject): HashMap<String, Any?> {
            val hashMap = HashMap<String, Any?>()
            // Results go into a HashMap, so the JSON key order is not kept.
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var obj = jsonObject.get(key)
                if (obj is JSONArray) {
                    obj = jsonArrayToList(obj)
                } else if (obj is JSONObject) {
                    obj = jsonObjectToMap(obj)
                }
                hashMap[key] = obj
            }
            return hashMap
        }


        @JvmStatic
        fun formatFloat(number: Float): String {
            // decimalPlace is always 1 and modifier is 10; for 2.36, scaledNumber 23.6 truncates
            // to 23, the remainder 0.6 rounds up to 24, and the result is "2.4"; for -2.36, the
            // remainder is -0.6, so the result is "-2.3".
            val decimalPlace = max(1, 0)
            val modifier = 10.0.pow(decimalPlace.toDouble()).toFloat()
            val scaledNumber = number * modifier
            val truncated = scaledNumber.toInt()
            val roundedNumber = (if (scaledNumber - truncated >= 0.5f) truncated + 1 else truncated) / modifier
            return if (decimalPlace > 0) {
                roundedNumber.toString()
            } else {
                val integerValue = roundedNumber.toInt()
                integerValue.toString()
            }
        }


        @JvmStatic
        fun translateMatrix(m: FloatArray, mx: Float, my: Float) {
            // Treats m as column-major and post-multiplies by a translation of (mx, my, 0), so
            // only indices 12 to 15 change; for example, identity with mx=2 and my=3 gives
            // m[12]=2, m[13]=3, m[14]=0, m[15]=1.
            val newTranslationX = m[0] * mx + m[4] * my + 0 * m[8] + m[12]
            val newTranslationY = m[1] * mx + m[5] * my + 0 * m[9] + m[13]
            val newTranslationZ = m[2] * mx + m[6] * my + 0 * m[10] + m[14]
            val newTranslationW = m[3] * mx + m[7] * my + 0 * m[11] + m[15]
            m[12] = newTranslationX
            m[13] = newTranslationY
            m[14] = newTranslationZ
            m[15] = newTranslationW
        }

        @JvmStatic
        fun <T> unwrapResponse(response: Response<T>): T {
            val rawResponse = response.raw()
            val code = rawResponse.code
            val message = rawResponse.message
            // The 404 check runs first, so a not-found reply raises WrappedIoException with the
            // HTTP status message, unlike every other failure.
            if (code == 404) {
                throw WrappedIoException(Throwable(message))
            }
            // 204 is checked before response.isSuccessful, so an empty reply raises PlainIoException rather than the
            // IOException below. A successful response with a null body still ends in
            // IOException.
            if (code == 204) {
                throw PlainIoException()
            }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return body
                }
            }
            // Reached for any non-2xx code other than 404, and for a 2xx reply whose body is null.
            throw IOException("Network error: $message")
        }

        @JvmStatic
        fun checkResponse(response: Response<*>) {
            // Checks only the status and ignores the body, which suits calls whose reply payload
            // is not needed.
            if (!response.isSuccessful) {
                throw IOException("Network error: ${response.raw().message}")
            }
        }

        @JvmStatic
        internal fun mapToModels(
            tokens: List<KeyResponse>,
            category: KeyboardCategoryResponse
        ): ArrayList<KeyItem> {

            val convertedTokens = ArrayList<KeyItem>()
            // Tokens whose construction throws NullPointerException are skipped, and the rest keep input order.
            // Every model shares category.id and category.type.
            tokens.forEach { token ->
                var model: KeyItem? = null
                try {
                    // The !! on any of the five values, including the nested token.image, throws
                    // the caught NullPointerException, so a null category id or type drops every
                    // token.
                    model = KeyItem(
                        token.id!!,
                        category.id!!,
                        category.type!!,
                        token.code!!,
                        token.image!!.url!!
                    )
                } catch (e: NullPointerException) {
                }
                if (model != null) {
                    convertedTokens.add(model)
                }
            }
            return convertedTokens
        }

        @JvmStatic
        fun getRequestManager(view: View): RequestManager {
            // Glide.with(view) ties the request lifecycle to the view's hosting fragment or
            // activity.
            return com.bumptech.glide.Glide.with(view)
        }

        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            // Puts start in the upper 32 bits and end in the lower 32; for example, start 1 and
            // end 2 gives 4294967298. Because both are non-negative, (packed shr 32).toInt()
            // recovers start, and (packed and 0xFFFFFFFF).toInt() recovers end.
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFF)
        }

        @JvmStatic
        fun extractItems(dto: FavoriteFeedResponse): List<FeedItem> {
            // Items that throw PlainIoException are dropped, and a null list of items gives an empty list.
            return dto.items?.mapNotNull { item ->
                try {
                    // Surviving items keep their order from dto.items, and exceptions other than
                    // PlainIoException propagate to the caller.
                    item.toFeedItem()
                } catch (e: PlainIoException) {
                    null
                }
            } ?: emptyList()
        }

        // Branch-free clamp of the value to 0..255
        @JvmStatic
        fun clampColor(int: Int): Int {
            var r = int
            // r shr 31 is -1 for negatives and 0 otherwise, so masking with its inverse sets every
            // negative value to 0; for example, -5 becomes 0 and ends as 0.
            r = r and r.shr(31).inv()
            r -= 255
            // r1 is -1 when the value was below 255 and keeps r; otherwise it zeroes r. So 100
            // gives -155, which returns as 100, and 300 gives 45, which is zeroed and returns 255.
            val r1 = r shr 31
            r = r and r1
            return r + 255
        }

        @JvmStatic
        fun toProfileModel(
            model: RemoteCommentModel,
            legacyComment: String?,
            comments: List<Uri>?,
            thumbnail: Uri,
            displayName: String,
            culture: String?,
            currentUserUuid: UUID?,
            profileColor: Int,
        ): CommentModel {
            // Only id, userId, taggedUsers, commentType and moderationStatus come from model;
            // every other field comes from parameters. The eleventh argument is the ownership
            // comparison, and the twelfth is always false.
            val profileId = model.userId

            // profileId == currentUserUuid: a null currentUserUuid gives false.
            return CommentModel(
                model.id,
                profileId,
                legacyComment,
                comments,
                model.taggedUsers,
                model.commentType,
                model.moderationStatus,
                thumbnail,
                displayName,
                culture,
                profileId == currentUserUuid,
                false,
                profileColor,
            )
        }
    }
}
