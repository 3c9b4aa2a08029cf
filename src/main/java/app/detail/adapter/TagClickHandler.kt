/*
 * Forwards tapped tag text as ContentAction.TextInput when the owner has a repostClickListener.
 */
package app.detail.adapter

import app.ui.reactions.ContentAction

class TagClickHandler(
    val owner: DetailAdapter,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val listener = owner.repostClickListener ?: return
        listener.invoke(ContentAction.TextInput(text))
    }
}
