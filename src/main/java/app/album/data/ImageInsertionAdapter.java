package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import image.ImageRef;

import persistence.InsertionAdapter;

import app.sqlite.SupportStatement;

/**
 * Writes one ImageRef into ImageTable and replaces a row whose key conflicts.
 */
public final class ImageInsertionAdapter extends InsertionAdapter {
    public ImageInsertionAdapter(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL, so SQLite picks a new key. AlbumId links the image to its
        // album.
        return "INSERT OR REPLACE INTO `ImageTable` (`Image`,`AlbumId`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportStatement supportStatement, Object entity) {
        ImageRef imageRef = (ImageRef) entity;
        String image = imageRef.image;
        if (image == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, image);
        }
        supportStatement.bindLong(imageRef.albumId, 2);
        supportStatement.bindLong(imageRef.id, 3);
    }
}
