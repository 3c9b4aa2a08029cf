/*
 * Gson-mapped form of a referenced item, keeping identifier, type and image as raw nullable
 * strings, with equals and hashCode comparing all three by value.
 */
package galtaza

import com.google.gson.annotations.SerializedName

/**
 * Fields start null and stay null when their JSON key is absent. The private setters keep them
 * read-only to callers.
 */
class DoorReferencedContentResponse {
    @SerializedName("identifier")
    var identifier: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorReferencedContentResponse) return false

        if (identifier != other.identifier) return false
        if (type != other.type) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode() on a null String? yields 0, so a response whose three keys were all absent
        // hashes to 31 * (31 * 0 + 0) + 0 = 0.
        var result = identifier.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoorReferencedContentResponse(identifier=$identifier, type=$type, image=$image)"
    }
}
