/*
 * Binds two ProfileColor values to a divider view's margins and background tint. The setters
 * record which value changed as bits in dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits under the object lock and reapplies only the affected parts. The
 * constructor ends with invalidateAll, so the first pass sets both margin and tint.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.profile.color.ProfileColor
import com.alnolin.common.legolife.R

class SelectionBinding : DualActionBinding {
    /**
     * Pending-change bits: 0x1 and 0x2 come from the setters, 0x4 from invalidateAll.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    constructor(bindingComponent: DataBindingComponent, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds))

    /**
     * Slot 0 is the ConstraintLayout root, slot 1 is the divider given to the superclass, and slot
     * 2 is the border view placed there by sViewsWithIds.
     */
    private constructor(bindingComponent: DataBindingComponent, view: View, os: Array<out Any?>) : super(
        bindingComponent,
        view,
        os[1] as View
    ) {
        os[2] as View
        divider.tag = null
        (os[0] as ConstraintLayout).tag = null
        view.setTag(R.id.dataBinding, this)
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
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, value: Any?, flag: Int): Boolean = false

    /**
     * Ids 21 and 19 go to the two setters; any other id returns false to mark it as not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (21 == variableId) {
            setSecondaryAction(value as ProfileColor?)
        } else if (19 == variableId) {
            setPrimaryAction(value as ProfileColor?)
        } else {
            return false
        }
        return true
    }

    /**
     * Stores into secondaryAction and sets bit 0x2, which drives both the margin step and the tint
     * step.
     */
    override fun setPrimaryAction(value: ProfileColor?) {
        this.secondaryAction = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(19)
        requestRebind()
    }
    /**
     * Stores into primaryAction and sets bit 0x1, which drives only the margin step.
     */
    override fun setSecondaryAction(value: ProfileColor?) {
        this.primaryAction = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means a setter racing this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val primaryAction = this.primaryAction
        val secondaryAction = this.secondaryAction

        var dividerColor = 0
        // Selection uses reference identity, so equal but distinct ProfileColor instances get the
        // not-selected margin. Example: with only bit 0x1 set, the margin is recomputed but the
        // tint step below is skipped.
        val dividerMargin = if((dirtyFlags and (0x1L or 0x2L or 0x4L)) != 0L) {

            // The selected color gets a different margin
            val isItemSelected = primaryAction === secondaryAction

            dirtyFlags = dirtyFlags or (if (isItemSelected) 0x10L else 0x8L)
            val dividerMargin = if(isItemSelected) divider.resources.getDimension(R.dimen.color_picker_selected) else divider.resources.getDimension(R.dimen.color_picker_not_selected)
            dividerColor = if ((dirtyFlags and (0x2L or 0x4L)) != 0L) Color.parseColor(secondaryAction?.accentLight) else 0

            dividerMargin
        } else 0.0f

        if ((dirtyFlags and (0x1L or 0x2L or 0x4L)) != 0L) {
            val params = divider.layoutParams

            if(params is ViewGroup.MarginLayoutParams) {
                params.setMargins(
                    dividerMargin?.toInt() ?: params.leftMargin,
                    dividerMargin?.toInt() ?: params.topMargin,
                    dividerMargin?.toInt() ?: params.rightMargin,
                    dividerMargin?.toInt() ?: params.bottomMargin
                )
                divider.layoutParams = params
            }
        }
        if ((dirtyFlags and (0x2L or 0x4L)) != 0L) {

            // backgroundTintList needs API 21, so older devices keep their current tint.
            if ((ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP)) {
                divider.backgroundTintList = ColorStateList.valueOf(dividerColor)
            }
        }
    }


    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray()

        init {
            sViewsWithIds.put(R.id.border, 2)
        }

    }
}
