/*
 * Holds the database handle whose DAOs the album continuations here use.
 */
package app.local

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase

class AlbumLocalSource(
    val database: LegoLifeDatabase,
)
