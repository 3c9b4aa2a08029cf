/*
 * Checks how AuthorNamesBuilder renders a line. Names added to its authors list are joined with ",
 * " ahead of the text, and only those names carry bold spans.
 */
package app.detail.adapter

import android.graphics.Typeface
import android.text.style.StyleSpan
import app.comments.MentionedUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AuthorNamesBuilderTest {

    @Test
    fun joinsTheAuthorsBeforeTheTextAndBoldsOnlyTheNames() {
        val builder = AuthorNamesBuilder("built a castle")
        builder.authors.add(MentionedUser(UUID.randomUUID(), "Ann"))
        builder.authors.add(MentionedUser(UUID.randomUUID(), "Bo"))

        val line = builder.buildAuthorLine()

        // Traced: "Ann" + ", " + "Bo" + ": " + "built a castle". The test below shows that with no
        // authors the ": " separator is left out as well.
        assertEquals("Ann, Bo: built a castle", line.toString())
        val bold = line.getSpans(0, line.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        assertEquals(listOf("Ann", "Bo"), bold.map { line.substring(line.getSpanStart(it), line.getSpanEnd(it)) })
    }

    @Test
    fun withNoAuthorsOnlyTheTextRemains() {
        assertEquals("built a castle", AuthorNamesBuilder("built a castle").buildAuthorLine().toString())
    }
}
