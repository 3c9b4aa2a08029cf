package feed3

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * An entry to a competition, as the gallery returns it. Every field is nullable; toAlbumItem rejects an
 * entry without id, title or a first asset image.
 */
data class CompetitionEntryItem(
    @SerializedName(value = "Id") val id: UUID? = null,
    @SerializedName(value = "UserId") val userId: UUID? = null,
    @SerializedName(value = "Title") val title: String? = null,
    @SerializedName(value = "Description") val description: String? = null,
    @SerializedName(value = "Entries") val entries: List<EntryAssetResponse>? = null,
    @SerializedName(value = "SystemTags") val systemTags: List<String>? = null,
    @SerializedName(value = "Culture") val culture: String? = null,
    @SerializedName(value = "SocialStatistics") val socialStatistics: SocialStatisticsResponse? = null
)
