/*
 * Sealed set of four album key kinds, so a when over them needs no else.
 */
package album

import java.util.UUID

sealed class AlbumKey {
    class NumericAlbumKey(val id: Long) : AlbumKey()
    class UuidAlbumKey(val id: UUID) : AlbumKey()
    class OwnerUuidKey(val id: UUID) : AlbumKey()
    class NamedAlbumKey(val name: String?, val id: UUID) : AlbumKey()
}
