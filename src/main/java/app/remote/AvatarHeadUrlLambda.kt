package app.remote

import android.net.Uri
import java.util.UUID

/**
 * Computes the avatar head uri for the given userId.
 */
internal class AvatarHeadUrlLambda(
    private val remoteSource: FriendRequestRemoteSource
) : (UUID) -> Uri {

    /**
     * With a null nonce no query string is appended. Throws when the head pattern was never
     * configured.
     */
    override fun invoke(userId: UUID): Uri {
        return remoteSource.avatarService.avatarHeadUrl(
            nonce = null,
            userId = userId
        )
    }
}
