package app.repository

import app.api.EntriesApi
import app.api.PollDetailApi
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

/**
 * Groups the remote API, local API and database; holds no logic itself.
 */
class AlbumDetailStore(val remoteSource: PollDetailApi, val localSource: EntriesApi, val legoLifeDatabase: LegoLifeDatabase)

/** The album detail lambdas name this store so (remote content API, local gallery API). */
typealias AlbumDetailRemoteSource = AlbumDetailStore
