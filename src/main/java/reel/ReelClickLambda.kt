/*
 * Replays a click on the holder's content container.
 */
package reel

class ReelClickLambda(private val holder: ReelItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.binding.contentContainer.performClick()
    }
}
