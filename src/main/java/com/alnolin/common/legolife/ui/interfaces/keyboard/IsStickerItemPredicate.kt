/*
 * Function object that returns true only for sticker keyboard items, usable wherever a predicate
 * over keyboard items is expected.
 */
package com.alnolin.common.legolife.ui.interfaces.keyboard

object IsStickerItemPredicate : (KeyboardFragmentViewModel.KeyboardItem) -> Boolean {
    override fun invoke(item: KeyboardFragmentViewModel.KeyboardItem): Boolean {
        return item is KeyboardFragmentViewModel.KeyboardItem.StickerItem
    }

}
