package com.alnolin.common.legolife.ui.interfaces.profile.badges.detail

import badge.BadgeDetailViewModel
import app.databinding.ActionButtonBinding2

/*
 * BadgeDetailActivity's names for the views of activity_badge_detail's binding (ActionButtonBinding2).
 */

internal var ActionButtonBinding2.viewModel: BadgeDetailViewModel?
    get() = mViewModel
    set(value) = setViewModel(value)

internal val ActionButtonBinding2.badgeDetailContainer get() = container

internal val ActionButtonBinding2.badgeIcon get() = iconImage

internal val ActionButtonBinding2.badgeDetailName get() = titleText

internal val ActionButtonBinding2.badgeDetailDescription get() = descriptionText

internal val ActionButtonBinding2.badgeDetailCta get() = actionButton

internal val ActionButtonBinding2.badgeDetailLearnMore get() = badgeImage

/** The achieved-state view: the binding shows it only for unlocked badges. */
internal val ActionButtonBinding2.badgeDetailStatus get() = lockIcon
