/*
 * Gives Room a reusable statement that deletes all ImageTable rows whose AlbumId equals its one
 * bound parameter; the image DAO binds and runs it.
 */
package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ImageDeleteByAlbumStatement extends SharedSQLiteStatement {
    public ImageDeleteByAlbumStatement(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ImageTable WHERE AlbumId = ?";
    }
}
