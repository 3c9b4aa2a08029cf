package app.album.data;

import com.alnolin.common.legolife.infrastructure.database.LegoLifeDatabase;

import persistence.SharedStatement;

/**
 * Deletes the AlbumTable rows whose id equals the bound parameter.
 */
public final class AlbumDeleteByIdStatement extends SharedStatement {
    public AlbumDeleteByIdStatement(LegoLifeDatabase legoLifeDatabase) {
        super(legoLifeDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM AlbumTable WHERE id = ?";
    }
}
