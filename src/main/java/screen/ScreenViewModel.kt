package screen

import app.profile.sets.ProfileSetsAdapter

/**
 * What the brick counter detail screen binds: the brick counter item it was opened with.
 */
internal class ScreenViewModel(@JvmField val brickCounter: ProfileSetsAdapter.UiModel.BrickCounter)
