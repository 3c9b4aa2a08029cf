package album

import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class AlbumResponseTest {

    private val json = """
        {"Id": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0001", "Title": "My castle", "DisplayName": "Brick fan",
         "UserId": "0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002", "Culture": "en-GB",
         "Images": [{"ImageUrls": {"Large": {"Url": "http://127.0.0.1/l.png"}, "Small": {"Url": null}}}]}
    """

    @Test
    fun readsTheAlbumApiFieldsAndPicksAnImageUrlBySize() {
        val album = Gson().fromJson(json, AlbumResponse::class.java)

        assertEquals("My castle", album.title)
        assertEquals("Brick fan", album.userDisplayName)
        assertEquals("0c3e8f4e-3d2a-4a36-9b55-5d3a0e3c0002", album.authorId.toString())
        val image = album.images!!.single()
        assertEquals("http://127.0.0.1/l.png", image.urlFor(ImageSize.LARGE))
        // a size with a null url, and a size with no entry, both give ""
        assertEquals("", image.urlFor(ImageSize.SMALL))
        assertEquals("", image.urlFor(ImageSize.THUMBNAIL))
    }
}
