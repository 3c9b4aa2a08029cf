/*
 * Parses an album's JSON into RelatedResponse with Gson and maps it with toItemModel, varying only
 * systemTags, to check when the resulting RelatedAlbumItem plays as a GIF.
 */
package feed3

import android.net.Uri
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import related.RelatedItem

@RunWith(RobolectricTestRunner::class)
class RelatedItemMapperTest {

    /**
     * A deserializer builds each Uri field from its JSON string with Uri.parse; the Robolectric
     * runner supplies android.net.Uri on the JVM.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, JsonDeserializer { json, _, _ -> Uri.parse(json.asString) })
        .create()

    /**
     * The cast fails the test if an Album-typed response maps to any other item.
     */
    private fun album(systemTags: String) = gson.fromJson(
        """
        {"id": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0001", "title": "My castle", "type": "Album",
         "images": ["http://127.0.0.1/1.png", "http://127.0.0.1/2.png"], "theme": {}, "systemTags": $systemTags,
         "user": {"id": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002", "avatar": "http://127.0.0.1/a.png", "name": "Brick fan"}}
        """,
        RelatedResponse::class.java
    ).toItemModel() as RelatedItem.RelatedAlbumItem

    /** Only an album tagged for GIF presentation plays as a GIF; an untagged one does not. */
    @Test
    fun anAlbumPlaysAsGifOnlyWithTheGifSystemTag() {
        assertFalse(album("[]").shouldPlayAsGif)
        // A JSON null for the tag list is checked as well as an empty array.
        assertFalse(album("null").shouldPlayAsGif)
        assertTrue(album("[\"PreferredPresentationModeGIF\"]").shouldPlayAsGif)
    }
}
