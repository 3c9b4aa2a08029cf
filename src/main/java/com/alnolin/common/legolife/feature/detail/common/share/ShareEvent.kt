/*
 * Lists what a share screen can do next: show one of two dialogs, do nothing, or close.
 */
package com.alnolin.common.legolife.feature.detail.common.share

sealed class ShareEvent {

    object ShowPrimaryDialogEvent : ShareEvent()

    object ShowSecondaryDialogEvent : ShareEvent()

    object NoOpEvent : ShareEvent()

    object CloseEvent : ShareEvent()
}
