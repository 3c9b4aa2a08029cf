/*
 * Supplies Room's insert for an ImageRef: bind fills the three placeholders in the column order
 * Image, AlbumId, id. nullif(?, 0) turns an id of 0 into NULL, so an unsaved image is inserted
 * without an explicit id, while INSERT OR REPLACE lets a conflicting row be overwritten.
 */
package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import image.ImageRef;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageInsertionAdapter extends EntityInsertionAdapter {
    public ImageInsertionAdapter(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ImageTable` (`Image`,`AlbumId`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object entity) {
        ImageRef imageRef = (ImageRef) entity;
        String image = imageRef.image;
        if (image == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, image);
        }
        supportStatement.bindLong(2, imageRef.albumId);
        supportStatement.bindLong(3, imageRef.id);
    }
}
