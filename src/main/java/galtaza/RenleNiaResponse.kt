/*
 * Top-level Gson-mapped response made of scalar fields, a nested DoorTextResponse and a list of
 * DoorResponse. Every field is nullable and read-only to callers. Equality descends through the
 * whole tree, so the texts and each door, including its referenced content, are compared by value.
 */
package galtaza

import com.google.gson.annotations.SerializedName

class RenleNiaResponse {
    @SerializedName("id")        var id                  : String?                      = null
        private set
    @SerializedName("backgroundImage") var backgroundImage    : String?                      = null
        private set
    @SerializedName("columnCount")     var columnCount        : Int?                       = null
        private set
    @SerializedName("title")       var title               : String?                      = null
        private set
    @SerializedName("description")       var description               : String?                      = null
        private set

    @SerializedName("doorTexts")       var doorTexts               : DoorTextResponse?                  = null
        private set
    @SerializedName("doors")       var doors               : List<DoorResponse>?                  = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenleNiaResponse) return false

        if (id != other.id) return false
        if (backgroundImage != other.backgroundImage) return false
        if (columnCount != other.columnCount) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (doorTexts != other.doorTexts) return false
        // List equality goes element by element in order, using DoorResponse.equals for each. The
        // same doors in a different order compare unequal, and so do a null list and an empty one.
        if (doors != other.doors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + backgroundImage.hashCode()
        result = 31 * result + columnCount.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + doorTexts.hashCode()
        // A list's hash depends on its elements and their order. A null doors list contributes 0
        // while an empty list contributes 1, so the two hash differently, in line with equals.
        result = 31 * result + doors.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenleNiaResponse(id=$id, backgroundImage=$backgroundImage, columnCount=$columnCount, title=$title, description=$description, doorTexts=$doorTexts, doors=$doors)"
    }
}
