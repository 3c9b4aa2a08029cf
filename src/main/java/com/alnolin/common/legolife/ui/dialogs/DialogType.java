package com.alnolin.common.legolife.ui.dialogs;

/**
 * The kind of a ConfirmDialog, as its builders set it.
 */
public enum DialogType {
    INFO,
    WARNING,
    CHALLENGE,
    MODERATION_REASON
}
