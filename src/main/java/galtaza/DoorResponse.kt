/*
 * Gson-mapped form of one door, with a nested DoorReferencedContentResponse. id, state, number,
 * position and completedPosition are nullable Ints, while color and pieceHiddenImage are nullable
 * strings. Each field stays null when its JSON key is absent and is read-only to callers through a
 * private setter. equals and hashCode use all eight fields in the same order, so two responses
 * holding the same values compare equal.
 */
package galtaza

import com.google.gson.annotations.SerializedName

class DoorResponse {
    @SerializedName("id")        var id                  : Int?                      = null
        private set
    @SerializedName("referencedContent")
    var referencedContent   : DoorReferencedContentResponse? = null
        private set
    @SerializedName("state")     var state            : Int?                      = null
        private set
    @SerializedName("color")       var color               : String?                      = null
        private set
    @SerializedName("number")       var number               : Int?                      = null
        private set
    @SerializedName("position")     var position             : Int?                      = null
        private set
    @SerializedName("completedPosition")     var completedPosition             : Int?                      = null
        private set

    @SerializedName("pieceHiddenImage") var pieceHiddenImage  : String?  = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorResponse) return false

        if (id != other.id) return false
        // Delegates to DoorReferencedContentResponse.equals, so nested content compares by its
        // three fields rather than by reference. Two absent nested objects (both null) count as
        // equal.
        if (referencedContent != other.referencedContent) return false
        if (state != other.state) return false
        if (color != other.color) return false
        if (number != other.number) return false
        if (position != other.position) return false
        if (completedPosition != other.completedPosition) return false
        if (pieceHiddenImage != other.pieceHiddenImage) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. With only id = 3 set, the result is 3 * 31^7 after folding in
        // seven zeros, and the arithmetic wraps on Int overflow.
        var result = id.hashCode()
        result = 31 * result + referencedContent.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + completedPosition.hashCode()
        result = 31 * result + pieceHiddenImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoorResponse(id=$id, referencedContent=$referencedContent, state=$state, color=$color, number=$number, position=$position, completedPosition=$completedPosition, pieceHiddenImage=$pieceHiddenImage)"
    }
}
