/*
 * Loads one album's detail and returns it as an AlbumDetailModel wrapped in a Result, choosing the
 * source by the kind of AlbumKey. UUID keys fetch the live album on the IO dispatcher and may also
 * fetch a weekly challenge id and the album this one reacts to, then leaf data and the current
 * user, before mapping. Owner and named keys read the inactive preview and map it with avatar head
 * URLs. Numeric keys read an album saved on the device with its images, then resolve its group
 * tags into group models.
 */
package app.album.usecase2

import android.graphics.Color
import android.net.Uri
import app.album.AlbumDetailModel
import app.album.toAlbumDetailModel
import app.album.toAlbumDetailModelFromResponse
import app.avatar.AvatarService
import app.campaign.model.CampaignData
import app.model.GroupModel
import app.model.AuthorModel
import app.model.SocialModel
import app.profile.color.ProfileColor
import app.profile.settings.UserPreferences
import app.repository.AlbumDetailStore
import app.repository.AlbumDetailSuspendLambda
import app.repository.InactiveAlbumDetailSuspendLambda
import app.repository.GroupRepository
import app.ui.getAvatarBackgroundColor
import app.ui.isNetworkError
import app.ui.stripParagraphTags
import app.usecase.GetLeafDataUseCase
import album.AlbumKey
import image.Album as AlbumItem
import image.ImageRef
import lanvinix.LeafUseCase
import lanvinix.weeklyContributionChallengeIdLookup
import livedata.Result
import npc.storage.NpcsRepository
import user.UserRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The album this one reacts to: the first system tag that holds an album id, alone or after its last ':'.
 */
private fun reactedAlbumId(systemTags: List<String?>): UUID? = systemTags.firstNotNullOfOrNull { tag ->
    tag?.substringAfterLast(':')?.takeIf { it.length == 36 }?.let { runCatching { UUID.fromString(it) }.getOrNull() }
}

/**
 * Invokes the suspend lambda bound to this store and id. A UUID argument selects this overload,
 * while a Long argument selects the local database read further down.
 */
private suspend fun AlbumDetailStore.getAlbumDetail(albumId: UUID) = AlbumDetailSuspendLambda(this, albumId)()

private suspend fun AlbumDetailStore.getInactiveAlbumDetail(albumId: UUID) = InactiveAlbumDetailSuspendLambda(this, albumId)()

/**
 * An album saved on this device, with its images.
 */
private fun AlbumDetailStore.getAlbumDetail(albumId: Long): Pair<AlbumItem, List<ImageRef>> =
    requireNotNull(legoLifeDatabase.reportDao().getById(albumId)) to legoLifeDatabase.deletedItemDao().getByOwnerId(albumId)

/**
 * Holds no mutable state. Each call to invoke reads from the injected repositories and services
 * afresh.
 */
class GetAlbumDetailUseCase(
    private val albumRepository: AlbumDetailStore,
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    private val avatarService: AvatarService,
    private val ugcRepository: GetLeafDataUseCase,
    private val likeRepository: LeafUseCase,
    private val npcsRepository: NpcsRepository,
    private val userPreferenceManager: UserPreferences
) {
    // Each key type has its own branch. The three network branches map any exception to a failure
    // Result. In the numeric branch, the database read sits outside any try, so a missing row
    // makes requireNotNull throw out of invoke.
    suspend operator fun invoke(request: AlbumKey): Result<AlbumDetailModel> {
        return when (request) {
            is AlbumKey.UuidAlbumKey -> {
                try {
                    val albumDetailResponse = withContext(Dispatchers.IO) {
                        albumRepository.getAlbumDetail(
                            request.id
                        )
                    }

                    // A null groups list gives null here, and comparing with true turns that into
                    // false rather than an error.
                    val isAlbumEntryToleafChallenge = albumDetailResponse.groups?.any { group ->
                        group?.id == CampaignData.LeafCampaignData.campaignId
                    } == true
                    // Only albums entered into the leaf campaign trigger the challenge lookup. For
                    // every other album, null is passed on to ugcRepository and to the mapper.
                    val challengeId = if (isAlbumEntryToleafChallenge) {
                        withContext(Dispatchers.IO) {
                            likeRepository.weeklyContributionChallengeIdLookup(request.id)
                        }
                    } else {
                        null
                    }

                    // Takes the first system tag whose part after its last ':' is a 36-character
                    // UUID. For example, a tag ending ":" followed by such an id is used, while a
                    // tag with a 35-character suffix is skipped. A failed fetch of that album
                    // becomes null, so the main album still loads.
                    val contestEntryAlbumResponse = albumDetailResponse.systemTags?.let { reactedAlbumId(it) }?.let { id ->
                        try {
                            withContext(Dispatchers.IO) {
                                albumRepository.getAlbumDetail(id)
                            }
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // Runs after the challenge lookup because it needs that id, which may be null.
                    val thumbUpAndAuthorProfile = ugcRepository(challengeId)

                    // first() suspends until the user flow emits once, then takes only that
                    // current value.
                    val user = userRepository.getUserFlow().first()

                    val userId = user.uuid

                    val authorId = albumDetailResponse.author?.id
                    // With no author id, the avatar background falls back to the cyan accent
                    // colour. Otherwise, the author id decides the colour through the NPC
                    // repository.
                    val avatarBackgroundColor = if (authorId == null || albumDetailResponse.author?.id == null) {
                        Color.parseColor(ProfileColor.CYAN.accentLight)
                    } else {
                        authorId.getAvatarBackgroundColor(npcsRepository)
                    }

                    val albumDetailModel =
                        albumDetailResponse.toAlbumDetailModelFromResponse(
                            thumbUpAndAuthorProfile,
                            challengeId,
                            userId,
                            avatarBackgroundColor,
                            contestEntryAlbumResponse
                        )

                    Result.Success(albumDetailModel)
                } catch (e: Exception) {
                    // Network errors become ConnectionFailure, so callers can tell them apart.
                    // Every other exception becomes GeneralFailure.
                    if (e.isNetworkError()) {
                        Result.Failure.ConnectionFailure(e)
                    } else {
                        Result.Failure.GeneralFailure(e)
                    }
                }
            }
            is AlbumKey.OwnerUuidKey -> {
                try {
                    // Reads the inactive preview rather than the live album. The mapper asks the
                    // avatar service for each user's head URL.
                    val previewResponse = withContext(Dispatchers.IO) {
                        albumRepository.getInactiveAlbumDetail(request.id)
                    }

                    val albumDetailModel = previewResponse.toAlbumDetailModel { userId ->
                        avatarService.avatarHeadUrl(null, userId)
                    }

                    Result.Success(albumDetailModel)
                } catch (e: Exception) {
                    if (e.isNetworkError()) {
                        Result.Failure.ConnectionFailure(e)
                    } else {
                        Result.Failure.GeneralFailure(e)
                    }
                }
            }
            is AlbumKey.NamedAlbumKey -> {
                // Same steps as the owner branch, just keyed by the named key's id.
                try {
                    val previewResponse = withContext(Dispatchers.IO) {
                        albumRepository.getInactiveAlbumDetail(request.id)
                    }

                    val albumDetailModel = previewResponse.toAlbumDetailModel { userId ->
                        avatarService.avatarHeadUrl(null, userId)
                    }

                    Result.Success(albumDetailModel)
                } catch (e: Exception) {
                    if (e.isNetworkError()) {
                        Result.Failure.ConnectionFailure(e)
                    } else {
                        Result.Failure.GeneralFailure(e)
                    }
                }
            }
            is AlbumKey.NumericAlbumKey -> {
                // Resolves to the Long overload, which reads the album row and its images from the
                // local database.
                val albumDetail = withContext(Dispatchers.IO) {
                    albumRepository.getAlbumDetail(request.id)
                }

                createLocalUgcDetailModel(albumDetail)
            }
        }
    }

    // Builds the model from local data only. The current user stands in as author, and likes and
    // comments are set to zero. Any exception, including a failed group load, is classified like
    // the network branches.
    private suspend fun createLocalUgcDetailModel(albumData: Pair<AlbumItem, List<ImageRef>>): Result<AlbumDetailModel> {
        val (albumDataTable, imagesData) = albumData
        try {
            val user = userRepository.getUserFlow().first()

            val groupsData = withContext(Dispatchers.IO) {
                // Tags hold comma-separated group UUIDs. For example, "id1, id2" trims to two ids.
                // Null tags become "", which splits to one empty entry, so UUID.fromString throws
                // and the result is GeneralFailure.
                val groupIds = albumDataTable.tags.orEmpty().split(",").map {
                    UUID.fromString(it.trim())
                }

                groupRepository.getGroups(false, groupIds = groupIds)
            }

            // A failed group Result is rethrown so the surrounding catch maps it to a connection
            // or general failure.
            val groupModels = when (groupsData) {
                is Result.Success -> {
                    groupsData.data
                }
                is Result.Failure -> {
                    throw groupsData.exception
                }
            }.map {
                GroupModel(
                    id = it.id,
                    title = it.title,
                    image = Uri.parse(it.imageUrl)
                )
            }

            val ugcDetailModel =
                AlbumDetailModel(
                    albumIdentifier = AlbumKey.NumericAlbumKey(albumDataTable.id.toLong()),
                    title = albumDataTable.title.orEmpty(),
                    description = stripParagraphTags(albumDataTable.description),
                    author = AuthorModel(
                        backgroundColor = Color.parseColor(userPreferenceManager.getProfileColors().accentLight),
                        userId = user.uuid,
                        avatarUri = avatarService.avatarHeadUrl(null, user.uuid),
                        displayName = user.nickName,
                    ),
                    images = imagesData.map {
                        // Image URIs keep the order returned by the local image query.
                        Uri.parse(it.image)
                    },
                    shouldPlayAsGif = albumDataTable.shouldPlayAsGif,
                    groups = groupModels,
                    social = SocialModel(
                        likes = 0L,
                        comments = 0L
                    ),
                    textDecorations = albumDataTable.textDecorations,
                    isRepostingAllowed =  albumDataTable.isRepostable,
                    textCommentsAllowed = albumDataTable.textCommentsAllowed,
                    culture = null
                )

            return Result.Success(ugcDetailModel)
        } catch (e: Exception) {
            // Uses the same network check as invoke, so local and remote failures are reported the
            // same way.
            return if (e.isNetworkError()) {
                Result.Failure.ConnectionFailure(e)
            } else {
                Result.Failure.GeneralFailure(e)
            }
        }
    }
}
