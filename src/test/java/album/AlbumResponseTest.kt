/*
 * Robolectric tests that parse an album response with Gson and map it to its summary. All three
 * share one JSON fixture holding a single image, whose Large url is set, whose Small url is null
 * and which has no other sizes. They also share an AvatarService built on a stub config. The last
 * test empties the image array to check that mapping refuses it.
 */
package album

import app.avatar.AvatarService
import app.errors.PlainIoException
import app.sdk.config.ConfigSource
import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumResponseTest {

    private val json = """
        {"Id": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0001", "Title": "My castle", "DisplayName": "Brick fan",
         "UserId": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002", "Culture": "en-GB",
         "Images": [{"ImageUrls": {"Large": {"Url": "http://127.0.0.1/l.png"}, "Small": {"Url": null}}}]}
    """

    /**
     * Every key lookup returns null, and only the alternate value supplies a host. The avatar URL
     * asserted below is that host followed by the avatar path, the author's UserId and the size.
     */
    private val avatars = AvatarService(object : ConfigSource {
        override fun getValue(key: String): String? = null
        override fun getMarket() = "en-GB"
        override fun getAlternateValue(key: String) = "http://127.0.0.1/"
        override fun getValues(vararg keys: String): String? = null
        override fun getExperience() = "kids"
    })

    @Test
    fun readsTheAlbumApiFieldsAndPicksAnImageUrlBySize() {
        val album = Gson().fromJson(json, AlbumResponse::class.java)

        assertEquals("My castle", album.title)
        // single() also fails the test unless exactly one image was parsed.
        val image = album.images!!.single()
        assertEquals("http://127.0.0.1/l.png", image.urlFor(ImageSize.LARGE))
        // a size with a null url, and a size with no entry, both give ""
        assertEquals("", image.urlFor(ImageSize.SMALL))
        assertEquals("", image.urlFor(ImageSize.THUMBNAIL))
    }

    @Test
    fun mapsAnAlbumToItsSummaryWithTheAuthorsAvatar() {
        val summary = Gson().fromJson(json, AlbumResponse::class.java).toAlbumItem(avatars)

        assertEquals("My castle", summary.title)
        // The summary image is the Large url, the only one set in the fixture.
        assertEquals("http://127.0.0.1/l.png", summary.image.toString())
        assertEquals("Brick fan", summary.badge!!.displayName)
        assertEquals(
            "http://127.0.0.1/api/v4/avatar/0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002/bighead",
            summary.badge!!.avatarUri.toString()
        )
        assertFalse(summary.isHighlighted)
    }

    @Test(expected = PlainIoException::class)
    fun refusesAnAlbumWithoutImages() {
        // The regex runs from "Images" to the last ]} on that line and swaps the whole array for
        // an empty one. With no image to map, toAlbumItem is expected to throw PlainIoException.
        Gson().fromJson(json.replace(Regex("\"Images\".*]}"), "\"Images\": []}"), AlbumResponse::class.java)
            .toAlbumItem(avatars)
    }
}
