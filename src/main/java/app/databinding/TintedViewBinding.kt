/*
 * Binds three views (an icon image, a spacer and a label) and on each rebind tints the vector
 * layers of the icon's state-list background. Only invalidateAll sets the single dirty bit. After
 * the first pass, the tint is reapplied only when invalidateAll is called again.
 */
package app.databinding

import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.alnolin.common.legolife.R

class TintedViewBinding : SpacerLabelBinding {
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent?, views: Array<View>) : this(
        bindingComponent,
        views,
        ViewDataBinding.mapBindings(bindingComponent, views, 3, null, null)
    )

    /**
     * The three mapped slots become the image, space and text views, in that order.
     */
    private constructor(bindingComponent: DataBindingComponent?, views: Array<View>, os: Array<Any?>) : super(
        bindingComponent,
        views[0],
        os[0] as ImageView,
        os[1] as Space,
        os[2] as TextView
    )  {
        iconImage.setTag(null)
        spacer.setTag(null)
        labelText.setTag(null)
        setRootTag(views)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, value: Any?, flag: Int): Boolean = false

    /**
     * Accepts any variable id and stores nothing, so callers always see it as handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = true

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        if ((dirtyFlags and 0x1L) != 0L) {

            val textColor = ViewDataBinding.getColorFromResource(iconImage, R.color.core_grey_20)
            val backgroundColor = ViewDataBinding.getColorFromResource(iconImage, R.color.light_grey)
            // The background must be a StateListDrawable or the cast throws; its constant state
            // holds the per-state children.
            val iconImageVectorState =
                (iconImage.background as StateListDrawable).constantState as? DrawableContainer.DrawableContainerState

            // Tint the vector layer of each state drawable by its index
            iconImageVectorState?.getChildren()?.forEachIndexed { index, drawable ->
                if (drawable != null) {
                    ((((drawable as? LayerDrawable)?.getDrawable(0) as? VectorDrawable)?.setTint(
                        when (index) {
                            // Children 0 and 3 take core_grey_20, while children 1 and 2 take
                            // light_grey.
                            0 -> textColor
                            1 -> backgroundColor
                            2 -> backgroundColor
                            3 -> textColor
                            else -> {
                                // setTint is a safe call, so its argument is evaluated only when
                                // the chain is non-null. This branch therefore runs only for a
                                // child at index 4 or above that is a LayerDrawable with a
                                // VectorDrawable as layer 0; null or other children at those
                                // indices are skipped.
                                throw IllegalArgumentException("State not supported")
                            }
                        }
                    )))
                }
            }
        }
    }
}
