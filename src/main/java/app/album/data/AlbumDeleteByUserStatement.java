/*
 * Gives Room a reusable statement that deletes every AlbumTable row whose UserId matches its
 * single parameter, bound by the album DAO.
 */
package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import androidx.room.SharedSQLiteStatement;

public final class AlbumDeleteByUserStatement extends SharedSQLiteStatement {
    public AlbumDeleteByUserStatement(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AlbumTable WHERE UserId = ?";
    }
}
