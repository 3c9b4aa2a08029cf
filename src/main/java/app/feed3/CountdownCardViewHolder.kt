/*
 * Binds a countdown call-to-action card: it loads the first image as a circle, tints the banner
 * from a colour string, and then shows either a two-part countdown or the action button. The
 * countdown path runs only when the QA flag is off and time remains. It fills the title and
 * subtitle with spans from formatCountdown and returns early, so the button setup at the end of
 * bind is skipped. Otherwise the button gets its text, icon colours and click listener, and both
 * text views are hidden.
 */
package app.feed3

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import app.lego.util.ButtonBindingAdapters
import app.content.listener.ContentClickListener
import app.databinding.ProfileBadgeDetailBinding
import app.destination.CtaContent
import app.ui.binding.setTextColorForBackground
import app.feed.model.FeedItem
import app.binding.QaFeatureFlag
import app.imageloading.ImageCrop
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import util.isFeatureEnabled
import app.ui.itemResources
import com.alnolin.common.legolife.R

class CountdownCardViewHolder(
    val binding: ProfileBadgeDetailBinding,
    val imageLoader: ImageLoader,
    @JvmField
    val onAction: ((UiEvent) -> Unit)?,
) : BaseViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Pixel sizes for the number line and the unit line of each countdown span, read once when the
     * holder is created rather than on every bind.
     */
    val counterTextSize =
        itemResources.getDimensionPixelSize(R.dimen.countdown_counter_text)
    val unitTextSize = itemResources.getDimensionPixelSize(R.dimen.countdown_unit_text)

    fun bind(f: FeedItem.CountdownCta) {
        // Needs at least one image, because images[0] throws on an empty list.
        imageLoader.loadWithDefaults(
            binding.singleImage, f.images[0],
            ImageOptions(
                placeholder = Placeholder.ResourcePlaceholder(R.drawable.img_cta_placeholder),
                imageCropOption = ImageCrop.CircleCrop
            )
        )
        // If the data is not a CtaCountdown, bind stops here with only the image loaded.
        val countdownData = f.countdownData as? CtaContent.CtaCountdown ?: return
        val banner = countdownData.banner
        val button = countdownData.button
        val color = banner.color
        binding.text.text = banner.text
        setTextColorForBackground(binding.text, color)

        (color.let {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the banner colour must be a valid colour string.
            return@let Color.parseColor(it)
        }).let { color ->
            ColorStateList.valueOf(color)
        }.let {
            binding.badgeLayout.backgroundTintList = it
        }
        val timeLeft = banner.timeLeft
        timeLeft.let {
            when {
                // timeLeft is treated as seconds. When the QA flag is on, or the value is zero or
                // less, this branch is skipped and the button is shown instead.
                !isFeatureEnabled(QaFeatureFlag.QAinCountdownCTA) && timeLeft > 0 ->
                    binding.apply {
                        // From one hour up the card shows days and hours. For example, 90061 gives
                        // 90061/86400 = 1 day and 3661/3600 = 1 hour. The plural string is picked
                        // only for counts above 1, so 0 and 1 both use the singular.
                        if (timeLeft >= 3600) {
                            val days = timeLeft / (3600 * 24)
                            val dayText = itemResources.getString(
                                if (days > 1) R.string.text_countdown_days else R.string.text_countdown_day
                            )
                            val daySpan = days.formatCountdown(dayText)
                            titleView.text = daySpan

                            val hours = timeLeft % (3600 * 24) / 3600
                            val hoursText = itemResources.getString(
                                if (hours > 1) R.string.text_countdown_hours else R.string.text_countdown_hour
                            )
                            val hourSpan = hours.formatCountdown(hoursText)
                            subtitleView.text = hourSpan
                        } else {
                            // Below an hour the card shows minutes and seconds. For example, 125
                            // gives 2 min and 5 sec.
                            val mins = timeLeft % 3600 / 60
                            val minText = itemResources.getString(R.string.text_countdown_min)
                            val minSpan = mins.formatCountdown(minText)
                            titleView.text = minSpan

                            val secs = timeLeft % 60
                            val secsText = itemResources.getString(R.string.text_countdown_sec)
                            val secSpan = secs.formatCountdown(secsText)
                            subtitleView.text = secSpan
                        }
                        titleView.visibility = View.VISIBLE
                        subtitleView.visibility = View.VISIBLE
                        actionButton.visibility = View.INVISIBLE
                        // Returns from bind, not just from the lambda, so the button configuration
                        // below never runs for a live countdown.
                        return
                    }
                else -> Unit
            }
        }
        binding.actionButton.setText(button.text)
        ButtonBindingAdapters.setIconColorsFromHex(binding.actionButton, button.accentLight, button.accentDark)
        binding.actionButton.setOnClickListener(ContentClickListener(this, 8, f))
        binding.titleView.visibility = View.GONE
        binding.subtitleView.visibility = View.GONE
        binding.actionButton.visibility = View.VISIBLE
    }

    /**
     * Builds a two-line span with the number at counterTextSize and the unit at unitTextSize. For
     * 5 and "days" the string is "5\ndays"; the first span covers [0,1) and the second covers
     * [1,6), so the newline takes the unit size.
     */
    fun Int.formatCountdown(subtitle: String) =
        "$this\n$subtitle".let { countdownString ->
            SpannableString(countdownString).apply {
                setSpan(
                    AbsoluteSizeSpan(counterTextSize),
                    0,
                    countdownString.indexOf("\n"),
                    0
                )
                setSpan(
                    AbsoluteSizeSpan(unitTextSize),
                    countdownString.indexOf("\n"),
                    countdownString.length,
                    0
                )
            }
        }
}
