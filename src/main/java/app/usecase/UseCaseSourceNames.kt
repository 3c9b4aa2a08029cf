package app.usecase

import android.net.Uri
import app.local.AlbumLocalSource
import app.local.GetAllImagesContinuation
import app.remote.GameEventsDependencies

/** The stored album images still in use (DeleteUnusedTemporaryFilesUseCase keeps them). */
internal suspend fun AlbumLocalSource.getAllImages(): List<Uri> = GetAllImagesContinuation(this).invoke()

/** SendGameEventUseCase's receiver form of app.remote.sendGameEvent. */
internal suspend fun GameEventsDependencies.sendGameEvent(name: String) = app.remote.sendGameEvent(this, name)
