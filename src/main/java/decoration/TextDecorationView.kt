package decoration

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import decoratedtext.DecoratedText
import editing.DecorationActionListener

/**
 * A text placed on the photo being decorated, in the colour and font chosen on the text screen.
 * It can be moved, scaled and rotated; a tap opens it for editing.
 */
class TextDecorationView(context: Context) : AppCompatTextView(context), ModificationTracked {

    /** The font resource of the text, handed back to the text screen when editing. */
    var decorationFont: Int = 0
        private set

    override var lastModification: Long = System.currentTimeMillis()

    private val touchHandler = DecorationTouchHandler(this) {
        lastModification = System.currentTimeMillis()
    }

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            touchHandler.listener?.editText(this@TextDecorationView)
            return true
        }
    })

    init {
        gravity = Gravity.CENTER
    }

    fun bind(decoratedText: DecoratedText) {
        text = decoratedText.text
        setTextColor(decoratedText.color)
        decorationFont = decoratedText.font
        typeface = ResourcesCompat.getFont(context, decoratedText.font)
        lastModification = System.currentTimeMillis()
    }

    fun setDecorationActionListener(listener: DecorationActionListener) {
        touchHandler.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        return touchHandler.onTouchEvent(event)
    }
}
