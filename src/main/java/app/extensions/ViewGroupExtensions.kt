package app.extensions

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of this group's context, for inflating child rows and bindings.
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
