/*
 * Gives Room a reusable statement that deletes the AlbumTable row whose id matches its single
 * parameter, bound by the album DAO.
 */
package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import androidx.room.SharedSQLiteStatement;

public final class AlbumDeleteByIdStatement extends SharedSQLiteStatement {
    public AlbumDeleteByIdStatement(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AlbumTable WHERE id = ?";
    }
}
