/*
 * Tells Room how to write an Album: createQuery supplies an INSERT OR REPLACE with twelve
 * placeholders, and bind fills them from the album's fields in the same column order, so the two
 * must change together. The DAO acquires the statement, calls bind, executes it and releases it.
 */
package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import image.Album;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlbumInsertionAdapter extends EntityInsertionAdapter {
    public AlbumInsertionAdapter(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an album not yet given an id is inserted
        // without one; a nonzero id is written as is, and REPLACE then removes any row that
        // conflicts with the new one on a unique column.
        return "INSERT OR REPLACE INTO `AlbumTable` (`Title`,`Description`,`Thumbnail`,`Timestamp`,`Tags`,`UserId`,`DisplayName`,`TextDecorations`,`ShouldPlayAsGif`,`IsRepostable`,`TextCommentsAllowed`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object entity) {
        // The cast assumes every entity passed in is an Album; anything else throws
        // ClassCastException.
        Album album = (Album) entity;
        String title = album.title;
        // Each nullable String is bound to NULL explicitly rather than passing null to bindString.
        if (title == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, title);
        }
        String description = album.description;
        if (description == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, description);
        }
        String thumbnail = album.thumbnail;
        if (thumbnail == null) {
            supportStatement.bindNull(3);
        } else {
            supportStatement.bindString(3, thumbnail);
        }
        String timestamp = album.timestamp;
        if (timestamp == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, timestamp);
        }
        String tags = album.tags;
        if (tags == null) {
            supportStatement.bindNull(5);
        } else {
            supportStatement.bindString(5, tags);
        }
        String userId = album.userId;
        if (userId == null) {
            supportStatement.bindNull(6);
        } else {
            supportStatement.bindString(6, userId);
        }
        String displayName = album.displayName;
        if (displayName == null) {
            supportStatement.bindNull(7);
        } else {
            supportStatement.bindString(7, displayName);
        }
        String textDecorations = album.textDecorations;
        if (textDecorations == null) {
            supportStatement.bindNull(8);
        } else {
            supportStatement.bindString(8, textDecorations);
        }
        // Flags are stored as 1 or 0, and readers treat any nonzero value as true. Note that
        // bindLong takes the index first and the value second.
        supportStatement.bindLong(9, album.shouldPlayAsGif ? 1L : 0L);
        supportStatement.bindLong(10, album.isRepostable ? 1L : 0L);
        supportStatement.bindLong(11, album.textCommentsAllowed ? 1L : 0L);
        // Position 12 feeds the nullif in the SQL, so an id of 0 is stored as NULL.
        supportStatement.bindLong(12, album.id);
    }
}
