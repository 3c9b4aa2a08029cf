package profile.friends

import app.databinding.RefreshListBinding

/** The friends screen's name for RefreshListBinding's view model variable. */
var RefreshListBinding.vm: ProfileFriendsViewModel?
    get() = viewModel
    set(value) = setViewModel(value)
