/*
 * A function object that is true when an expand/collapse model has a title.
 */
package app.expandcollapse

object HasTitlePredicate : (ExpandCollapseUiModel) -> Boolean {
    override fun invoke(model: ExpandCollapseUiModel): Boolean = model.title != null
}
