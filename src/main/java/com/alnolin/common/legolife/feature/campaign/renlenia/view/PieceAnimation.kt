/*
 * Defines the fixed animation steps that LoadingIndicatorTextView plays on its decoration
 * container.
 */
package com.alnolin.common.legolife.feature.campaign.renlenia.view

sealed class PieceAnimation {

    /**
     * scaleX and alpha are percentages that the view divides by 100.
     */
    sealed class AnimationStep(val scaleX: Float, val alpha: Float) : PieceAnimation() {
        /**
         * Every preset lasts 1000 ms.
         */
        val duration = 1000L

        object Preset110x80 : AnimationStep(110f, 80f)
        object Preset90x80 : AnimationStep(90f, 80f)
        object Preset100x80 : AnimationStep(100f, 80f)
        object Preset100x100 : AnimationStep(100f, 100f)
        object Preset100x100Second : AnimationStep(100f, 100f)
        object Preset85x100 : AnimationStep(85f, 100f)
    }
}
