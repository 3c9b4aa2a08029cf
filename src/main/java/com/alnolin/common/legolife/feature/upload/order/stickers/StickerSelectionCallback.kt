package com.alnolin.common.legolife.feature.upload.order.stickers

import wf.StickerModel

/**
 * Called with the sticker tapped in a page's grid.
 */
typealias StickerSelectionCallback = (StickerModel) -> Unit
