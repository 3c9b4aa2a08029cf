/*
 * Makes RecyclerView's state saving and restoring callable from other classes by overriding both
 * as public; each one just delegates to the superclass.
 */
package com.alnolin.common.legolife.ui.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class CarouselRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : RecyclerView(context, attrs, 0)
{
    public override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()

    public override fun onRestoreInstanceState(state: Parcelable?) = super.onRestoreInstanceState(state)
}
