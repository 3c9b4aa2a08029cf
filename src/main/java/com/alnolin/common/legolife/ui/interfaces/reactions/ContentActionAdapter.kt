/*
 * Supplies the rows for the content-action overflow menu. Each row is inflated from one layout
 * and, when that layout's root is a TextView, shows the action's label with its icon at the start.
 * Rows come from the items list, not from the ArrayAdapter's own storage, so callers fill items
 * and then notify.
 */
package com.alnolin.common.legolife.ui.interfaces.reactions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alnolin.common.legolife.R
import com.alnolin.common.legolife.ui.interfaces.reactions.ContentActionView.ContentAction
import app.ui.getDrawableResource
import app.extensions.layoutInflater

class ContentActionAdapter(
    context: Context
) : ArrayAdapter<ContentAction>(context, R.layout.item_overflow_list_entry) {

    val itemLayoutRes = R.layout.item_overflow_list_entry

    @JvmField val items: ArrayList<ContentAction> = ArrayList()

    override fun getCount(): Int = items.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given. Otherwise it inflates with parent to get layout
        // params but without attaching, because the list attaches the returned view itself.
        val layout = convertView
                ?: parent.layoutInflater
                .inflate(
                        /* resource = */ itemLayoutRes,
                        /* root = */ parent,
                        /* attachToRoot = */ false
                )

        // A root of any other type is returned without a label or icon.
        if (layout is TextView) {
            layout.setText(items[position].labelRes)
            layout.setCompoundDrawablesWithIntrinsicBounds(
                    layout.context.getDrawableResource(items[position].iconRes),
                    null,
                    null,
                    null
            )
        }

        return layout
    }
}
