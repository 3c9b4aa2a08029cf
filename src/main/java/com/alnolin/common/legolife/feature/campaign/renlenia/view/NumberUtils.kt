package com.alnolin.common.legolife.feature.campaign.renlenia.view

object NumberUtils {

    /**
     * A size given in percent of its container; a negative value counts as 0. The caller caps it
     * at 100.
     */
    fun percentage(value: Int): Int = value.coerceAtLeast(0)
}
