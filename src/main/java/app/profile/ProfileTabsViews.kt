package app.profile

import android.view.View
import android.widget.ImageView
import app.databinding.ProfileTabsBinding

/** The own-profile header views that ProfileTabsBinding keeps under its layout positions. */
val ProfileTabsBinding.upButton: ImageView get() = editIcon

val ProfileTabsBinding.friendRequestsButton: ImageView get() = badgeImageTwo

val ProfileTabsBinding.filtersBackground: View get() = tabDivider
