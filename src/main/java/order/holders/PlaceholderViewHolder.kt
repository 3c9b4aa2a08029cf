/*
 * Wraps whatever view it is given as a row with no binding.
 */
package order.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
