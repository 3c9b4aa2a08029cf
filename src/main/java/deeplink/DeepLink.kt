package deeplink

import java.util.UUID

/**
 * A link the feed screen can follow, read from the link's host and path.
 */
sealed class DeepLink {
    data class Item(val itemType: String, val itemId: UUID) : DeepLink()
    data class Group(val groupId: UUID) : DeepLink()
    data class Profile(val profileId: UUID) : DeepLink()
    data class Product(val productId: String) : DeepLink()
    object Notifications : DeepLink()
    object MyProfile : DeepLink()
}
