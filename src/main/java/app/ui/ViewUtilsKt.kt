/*
 * View and data helpers: dp conversion, binding inflation, keyboard and focus handling, ISO date
 * parsing, album list mapping, network-error checks, clickable hashtag text, deeplink tracking and
 * swipe-refresh setup. They are independent of one another; ConfigSource flags switch hashtags and
 * the refresh header style.
 */
@file:JvmName("ViewUtilsKt")

package app.ui

import album.AlbumImageUrls
import analytics.AnalyticsTracker
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import album.AlbumListResponse as OthersAlbumListResponse
import app.binding.HashtagFlag
import app.sdk.config.ConfigSource
import app.upload.model.OthersUploadModel
import app.view.ViewFocusRunnable
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.core.model.album.ImageSize
import com.alnolin.swiperefresh.CustomSwipeRefreshLayout
import features.isAlternativeRefreshHeader
import features.isFeatureEnabled
import java.net.ConnectException
import java.net.UnknownHostException
import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import pulltorefresh.PullToRefreshView

/**
 * Returns Float pixels; for example, 16 dp at density 2.625 gives 42.0. The application context
 * must already be available.
 */
fun dpToPx(dp: Int) = dp * LEGOLifeApplication.requireAppContext().resources.displayMetrics.density

fun RecyclerView.inflateBinding(@LayoutRes layoutId: Int): ViewDataBinding {
    // attachToParent is false because the RecyclerView attaches item views itself.
    return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, false)
}

fun ViewGroup.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(context)
}

fun View.hideKeyboard() {
    // If the input service is missing, hiding is skipped but focus is still cleared.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.focusAndPost() {
    requestFocus()
    // Focus is requested now, and ViewFocusRunnable is queued to run after the current UI-thread
    // work.
    post(ViewFocusRunnable(this))
}

/**
 * Returns epoch milliseconds as a decimal string, reading the time as UTC. Everything from the
 * first dot onward is dropped and "Z" is appended, so "...T10:00:00.123Z" parses as
 * "...T10:00:00Z" and loses its fraction. Input with no dot ends in "ZZ", which still parses
 * because DateFormat.parse ignores trailing text.
 */
fun String.parseIsoDateToMillis(): String {
    val simpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

    val dotSeparator = this.split("\\.".toRegex())
    val timeInMillis: Date = simpleDateFormat.parse(dotSeparator[0] + "Z") ?: throw ParseException("Couldn't parse date", -1)

    val timestamp = Timestamp(timeInMillis.time)
    return timestamp.time.toString()
}

internal fun buildAlbumItems(response: OthersAlbumListResponse): ArrayList<OthersUploadModel> {
    val albums = ArrayList<OthersUploadModel>()
    // Albums with no images or a null albumId are skipped; each album that is kept uses the SMALL
    // size of its first image.
    response.items.forEach { pendingAlbum ->
        if (!pendingAlbum.images.isNullOrEmpty()) {
            val image: AlbumImageUrls = pendingAlbum.images[0]
            val id = pendingAlbum.albumId
            val url = image.urlFor(ImageSize.SMALL)
            // Both conditions are needed: three tagged images give gif and multiple both true,
            // while one tagged image gives both false.
            val isAnimatedGif =
                pendingAlbum.systemTags?.contains("PreferredPresentationModeGIF") == true &&
                    pendingAlbum.images.size > 1
            val multipleImages = pendingAlbum.images.size > 1
            val albumItem = OthersUploadModel(id, url, multipleImages, isAnimatedGif)

            id?.let {
                albums.add(albumItem)
            }
        }
    }
    return albums
}

/**
 * Only this throwable's own type is checked; a wrapped cause is not inspected.
 */
fun Throwable.isNetworkError() =
    this is ConnectException || this is UnknownHostException

fun TextView.setTextWithHashtags(
    text: String?, appConfiguration: ConfigSource,
    onHashTagClicked: (hashtag: String) -> Unit,
    onClick: (() -> Unit)?
) {
    var hashtagsFound = false
    // Empty text or a disabled Hashtags flag sets the text plainly, with no spans or listeners.
    if (text.isNullOrEmpty() || !isFeatureEnabled(HashtagFlag.Hashtags, appConfiguration)) {
        this@setTextWithHashtags.text = text
        return
    }

    // A hashtag is # followed by word characters, so in "Hi #lego_fan!" the span covers
    // "#lego_fan" and stops before "!".
    val pattern = Pattern.compile("(#\\w+)")
    val matcher = pattern.matcher(text)
    val spannable = SpannableStringBuilder(text)

    while (matcher.find()) {
        val hashtag = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Offsets are read at click time. The spannable copies the text, so they index the
                // same characters, and the reported tag includes #.
                val start = spannable.getSpanStart(this)
                val end = spannable.getSpanEnd(this)
                val hashtag = text.subSequence(start, end).toString()
                onHashTagClicked(hashtag)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@setTextWithHashtags.context.getColorCompat(R.color.dark_azur)
            }
        }

        spannable.setSpan(
            hashtag,
            matcher.start(), matcher.end(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        hashtagsFound = true
    }

    if (hashtagsFound) {
        if (onClick != null) {
            // The whole-view click is wired only when at least one hashtag was found.
            // Only a plain tap counts, not the end of a text selection.
            setOnClickListener { if (selectionStart == -1 && selectionEnd == -1) onClick() }
        }
        // LinkMovementMethod is what routes taps to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
        this@setTextWithHashtags.text = spannable
    } else {
        // With no match, the text is set plainly and neither the movement method nor the click
        // listener changes.
        this@setTextWithHashtags.text = text
    }
}

fun AnalyticsTracker.trackDeeplink(uri: String) {
    // Sends one custom event named "Deeplink" that carries the URI under "Deeplink.uri".
    trackCustomEvent("Deeplink", hashMapOf<String, Any>("Deeplink.uri" to uri))
}

fun setupSwipeRefresh(
    swipe: CustomSwipeRefreshLayout,
    onRefresh: (CustomSwipeRefreshLayout) -> Unit,
    config: ConfigSource,
) {
    // The header style comes from the ConfigSource flag. onRefresh is then called once, right
    // away, with the layout, not on each refresh gesture.
    swipe.setCustomHeadview(PullToRefreshView(swipe.context, isAlternativeRefreshHeader(config)))
    onRefresh(swipe)
}

/**
 * Receiver form that passes this layout and the lambda to the top-level function; setup below does
 * the same.
 */
@JvmName("setupSwipeRefreshOn")
fun CustomSwipeRefreshLayout.setupSwipeRefresh(
    setup: CustomSwipeRefreshLayout.() -> Unit,
    config: ConfigSource,
) = setupSwipeRefresh(this, setup, config)

fun CustomSwipeRefreshLayout.setup(
    onSetup: CustomSwipeRefreshLayout.() -> Unit,
    configSource: ConfigSource,
) = setupSwipeRefresh(this, onSetup, configSource)
