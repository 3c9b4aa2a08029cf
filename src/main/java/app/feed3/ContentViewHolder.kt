/*
 * Binds an album submission card. At creation the card gets an elevated, white, shaped background.
 * Each bind then wires the click listeners, the action buttons, the image and a tilt. Taps on the
 * card, its subtitle and its header go to listener objects that receive this holder and the
 * submission. Action-button taps become UiEvent values passed to the optional callback, and which
 * actions appear depends on whether the submission is the viewer's own.
 */
package app.feed3

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.content.listener.ContentClickListener
import app.databinding.ContentActionBinding2
import app.feed.model.FeedItem
import app.imageloading.ImageLoader
import app.imageloading.ImageOptions
import app.imageloading.Placeholder
import app.ui.ShareContent
import app.ui.getColorCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.feature.feed.view.RotatableMediaView
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView
import ui.decor.UgcInfoShapes

internal class ContentViewHolder(
    private val binding: ContentActionBinding2,
    private val imageLoader: ImageLoader,
    @JvmField
    val onEvent: ((UiEvent) -> Unit)?
) : BaseViewHolder(binding.root) {

    /**
     * Runs once per holder, so this background stays in place for every submission later bound
     * into the holder.
     */
    init {
        binding.setViewModel(imageLoader)
        binding.contentLayout.background = MaterialShapeDrawable().apply {
            setElevation(
                binding.contentLayout.resources.getDimensionPixelSize(
                    R.dimen.high_elevation
                ).toFloat()
            )
            setFillColor(ColorStateList.valueOf(binding.contentLayout.context.getColorCompat(R.color.white)))
            setShapeAppearanceModel(UgcInfoShapes.createHangerUgcInfoShape(binding.contentLayout.resources))
        }
    }

    fun bind(submission: FeedItem.AlbumSubmission) {
        binding.setActionModel(submission)
        // The root and the subtitle use the same listener type and differ only in the last
        // argument, 0 or 1.
        binding.root.setOnClickListener(AlbumClickListener(this, submission, 0))
        binding.headerLayout.root.setOnClickListener(
            ContentClickListener(
                this,
                7,
                submission
            )
        )
        binding.subtitleText.setOnClickListener(AlbumClickListener(this, submission, 1))

        val reportType = ContentActionView.ContentAction.REPORT
        val shareType = ContentActionView.ContentAction.SHARE

        val isOwn = submission.isOwn
        with(binding.actionView) {
            // Other people's submissions offer report and share; this listener never reads the
            // position, so it needs no position check.
            if (!isOwn) {
                setActions(reportType, shareType)
                setContentActionClickListener { action ->
                    if (action == reportType) {
                        onEvent?.invoke(UiEvent.ReportItem(submission.id))
                    } else if (action == shareType) {
                        onEvent?.invoke(
                            UiEvent.ShareItem(
                                ShareContent(
                                    submission.culture,
                                    submission.id
                                )
                            )
                        )
                    }
                }
            } else {
                setActions(ContentActionView.ContentAction.DELETE, shareType)
                setContentActionClickListener { action ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        when (action) {
                            // For the owner's delete button, OpenAlbum is emitted with the
                            // submission id and the current adapter position.
                            ContentActionView.ContentAction.DELETE -> {
                                onEvent?.invoke(
                                    UiEvent.OpenAlbum(submission.id, adapterPosition)
                                )
                            }
                            shareType -> {
                                onEvent?.invoke(
                                    UiEvent.ShareItem(
                                        ShareContent(
                                            submission.culture,
                                            submission.id
                                        )
                                    )
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

        with(binding) {
            imageLoader.loadWithDefaults(
                mediaView.getImage(),
                submission.image,
                ImageOptions(Placeholder.ResourcePlaceholder(R.drawable.bg_general_placeholder))
            )
            // Alternates the tilt by layout position: even positions such as 0 and 2 tilt left,
            // and odd ones such as 1 and 3 tilt right.
            mediaView.setRotation(if (layoutPosition % 2 == 0) RotatableMediaView.Rotation.LEFT else RotatableMediaView.Rotation.RIGHT)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
