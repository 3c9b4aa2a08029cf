/*
 * Checks two Gson type adapters registered on one Gson instance that both tests share. Image sizes
 * are read ignoring case, an unknown name gives null, and a size is written in capitalised form.
 * Dates are read as UTC, drop their fraction of a second both when read and when written back, and
 * unparseable text gives null.
 */
package app.json.adapters

import com.alnolin.common.legolife.core.model.album.ImageSize
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class TypeAdaptersTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(ImageSize::class.java, ImageSizeTypeAdapter())
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .create()

    @Test
    fun imageSizesAreReadIgnoringCaseAndUnknownOnesAreNull() {
        assertEquals(ImageSize.FIXED_HEIGHT_THUMBNAIL, gson.fromJson("\"fixedheightthumbnail\"", ImageSize::class.java))
        assertEquals(ImageSize.LARGE, gson.fromJson("\"Large\"", ImageSize::class.java))
        assertNull(gson.fromJson("\"Huge\"", ImageSize::class.java))
        assertEquals("\"Medium\"", gson.toJson(ImageSize.MEDIUM, ImageSize::class.java))
    }

    @Test
    fun datesDropTheirFractionAreReadAsUtcAndBadOnesAreNull() {
        val date = gson.fromJson("\"2021-05-04T10:20:30.123Z\"", Date::class.java)
        // The expected millisecond value ends in 000, so the .123 fraction in the input is not
        // kept.
        assertEquals(1620123630000L, date.time)
        assertEquals("\"2021-05-04T10:20:30Z\"", gson.toJson(date, Date::class.java))
        assertNull(gson.fromJson("\"yesterday\"", Date::class.java))
    }
}
