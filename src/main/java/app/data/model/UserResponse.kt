/*
 * Holds a user's id, avatar URI, name and optional NPC data as read from JSON by Gson. The setters
 * are private, so the class never changes these values after parsing. Equality and hashing cover
 * all four fields. Because npcData is compared through NpcData.equals, two responses holding
 * separate but field-equal NpcData objects are equal.
 */
package app.data.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.util.UUID

class UserResponse {

    @SerializedName("id")
    var id: UUID? = null
        private set

    @SerializedName("avatar")
    var avatar: Uri? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("npcData")
    var npcData: NpcData? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserResponse) return false

        if (id != other.id) return false
        if (avatar != other.avatar) return false
        if (name != other.name) return false
        if (npcData != other.npcData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (npcData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserResponse(id=$id, avatar=$avatar, name=$name, npcData=$npcData)"
    }
}
