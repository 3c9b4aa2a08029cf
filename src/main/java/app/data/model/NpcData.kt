/*
 * Holds an NPC's full-body image, background image, theme and description as read from JSON by
 * Gson. The setters are private and the class never assigns them, so the values come only from
 * parsing. Two instances are equal when all four fields match. hashCode folds the same four
 * fields, so equal instances hash alike.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import feed3.NpcTheme

class NpcData {
    @SerializedName("fullBodyImage")
    var fullBodyImage: String? = null
        private set

    @SerializedName("backgroundImage")
    var backgroundImage: String? = null
        private set

    @SerializedName("theme")
    var theme: NpcTheme? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NpcData) return false

        if (fullBodyImage != other.fullBodyImage) return false
        if (backgroundImage != other.backgroundImage) return false
        if (theme != other.theme) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counting as 0.
        var result = fullBodyImage?.hashCode() ?: 0
        result = 31 * result + (backgroundImage?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NpcData(fullBodyImage=$fullBodyImage, backgroundImage=$backgroundImage, theme=$theme, description=$description)"
    }
}
