package app.tracking

import app.album.data.DataStore
import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

/** EprivacyHandler's property names for the database's DAOs. */
internal val LegoLifeDatabase.activityDao get() = activityDao()

internal val LegoLifeDatabase.reportDao get() = reportDao()

/** Deletes the stored albums of this user. */
internal fun DataStore.delete(userId: String) = deleteEntry(userId)
