package decoration

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.imageloading.ImageLoader
import app.sound.SoundEffectPlayer
import editing.DecorationActionListener

/**
 * A sticker placed on the photo being decorated. It shows the sticker image and can be moved,
 * scaled and rotated; lastModification orders the decorations when they are saved.
 */
@SuppressLint("ViewConstructor")
class StickerImageView(
    context: Context,
    imageLoader: ImageLoader,
    private val soundService: SoundEffectPlayer,
    uri: Uri,
) : AppCompatImageView(context), ModificationTracked {

    val image: Uri = uri

    override var lastModification: Long = System.currentTimeMillis()

    private val touchHandler = DecorationTouchHandler(this) {
        lastModification = System.currentTimeMillis()
    }

    init {
        imageLoader.loadWithListener(view = this, key = uri)
    }

    fun setDecorationActionListener(listener: DecorationActionListener) {
        touchHandler.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            soundService.playClickSound()
        }
        return touchHandler.onTouchEvent(event)
    }
}
