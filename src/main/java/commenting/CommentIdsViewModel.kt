/*
 * Holds a list of comment UUIDs, which has no value until one is set.
 */
package commenting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.UUID

class CommentIdsViewModel : ViewModel() {
    val commentIds = MutableLiveData<List<UUID>>()
}
