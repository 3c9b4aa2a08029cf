/*
 * Answer row that inflates a two-text layout into itself and swaps its background drawable to
 * match its selected state.
 */
package quiz

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TwoTextBinding
import app.ui.getLayoutInflater
import com.alnolin.common.legolife.R

class QuizAnswerView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding: TwoTextBinding = TwoTextBinding.inflate(getLayoutInflater(), this, true)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Reads isSelected after the super call has stored it, so the "on" background shows
        // exactly while the row is selected.
        setBackgroundResource(
            if (isSelected) R.drawable.ic_reporting_background_on
            else R.drawable.ic_reporting_background_off
        )
    }
}
