/*
 * Wraps the regret flag and like attributes in ContentAction.Toggle for repostClickListener; does
 * nothing when unset.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction
import app.like.LikeAttributes

class FlagChangeHandler(
        private val owner: DetailAdapter,
) : (Boolean, LikeAttributes) -> Unit {
    override fun invoke(regret: Boolean, action: LikeAttributes) {
        owner.repostClickListener?.invoke(ContentAction.Toggle(regret, action))
    }

}
