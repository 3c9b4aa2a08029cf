/*
 * Function object that returns true only for keyboard items of the premoderated text kind, usable
 * as a filter predicate.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard

object IsPremoderatedTextItemPredicate : (KeyboardFragmentViewModel.KeyboardItem) -> Boolean {
    override fun invoke(item: KeyboardFragmentViewModel.KeyboardItem): Boolean {
        return item is KeyboardFragmentViewModel.KeyboardItem.PremoderatedTextItem
    }

}
