/*
 * Holds observable header state for a group: the hashtag text comes from the title in bindGroup,
 * and isVisible starts false and nothing here changes it.
 */
package app.group2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.group.GroupModel
import app.imageloading.ImageLoader

class GroupHeaderViewModel(val imageLoader: ImageLoader) {

    val hashtagText = ObservableField<String>()
    val groupDescription = ObservableField<String?>()
    val isVisible = ObservableBoolean(false)

    init {
        hashtagText.set("#${""}")
        groupDescription.set(null)
        isVisible.set(false)
    }

    fun bindGroup(group: GroupModel) {
        groupDescription.set(group.imageUrl)

        // For example, the title "Bricks" becomes "#Bricks".
        val text = "#${group.title}"
       hashtagText.set(text)
    }
}
