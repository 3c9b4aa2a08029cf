package feed3

import com.google.gson.annotations.SerializedName as b_2
import java.util.UUID

/**
 * An entry to a competition, as the gallery returns it. Every field is nullable; toAlbumItem rejects an
 * entry without id, title or a first asset image.
 */
data class CompetitionEntryItem(
    @b_2(value = "Id") val id: UUID? = null,
    @b_2(value = "UserId") val userId: UUID? = null,
    @b_2(value = "Title") val title: String? = null,
    @b_2(value = "Description") val description: String? = null,
    @b_2(value = "Entries") val entries: List<EntryAssetResponse>? = null,
    @b_2(value = "SystemTags") val systemTags: List<String>? = null,
    @b_2(value = "Culture") val culture: String? = null,
    @b_2(value = "SocialStatistics") val socialStatistics: SocialStatisticsResponse? = null
)
