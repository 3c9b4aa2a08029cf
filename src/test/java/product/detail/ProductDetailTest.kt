/*
 * Opens a product by id and waits for its title item. It checks the title, the description and the
 * single multi-image item by finding each item's index in the adapter's items and reading the
 * holder at that index. The image card's pager holds its pages in a RecyclerView. The test taps
 * the first page and checks which activity the fragment's activity recorded as started.
 */
package product.detail

import androidx.recyclerview.widget.RecyclerView
import app.detail.TestViews.everyText
import app.detail.adapter.DetailScreen
import app.detail.adapter.FeedItem
import app.detail.adapter.FeedItemViewHolder
import com.alnolin.common.legolife.AppJourney
import com.alnolin.common.legolife.LEGOLifeApplication
import com.alnolin.common.legolife.feature.fullscreen.FullScreenMediaActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** A product opened from its link shows what the server holds for it, and its image opens in the image viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LEGOLifeApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductDetailTest {

    @Test
    fun aProductLinkShowsTheProduct() {
        val product = DetailScreen.open(AppJourney.signIn(), "Product", PRODUCT)
        assertTrue(product.fragment is ProductDetailFragment)
        AppJourney.waitUntil { product.items.any { it is FeedItem.TitleItem } }
        val title = product.items.indexOfFirst { it is FeedItem.TitleItem }
        // first() takes the first text found in the row's view tree as the title.
        assertEquals("Space shuttle", everyText(product.holderAt<RecyclerView.ViewHolder>(title).itemView).first())
        val description = product.items.indexOfFirst { it is FeedItem.DescriptionItem }
        assertTrue(everyText(product.holderAt<RecyclerView.ViewHolder>(description).itemView).any { it.contains("A shuttle with a cargo bay") })
        val images = product.items.filterIsInstance<FeedItem.MultipleImageItem>().single()
        // With two images, the card's counter below reads 1/2, the first of two.
        assertEquals(2, images.images.size)

        // Its card counts its own images, from the first; tapping the product's image opens the image viewer on it.
        val card = product.holderAt<FeedItemViewHolder.ProductCarouselViewHolder>(product.items.indexOf(images)).binding
        assertEquals("1/2", card.imageCountIndicator.text.toString())
        val carousel = card.pager
        // The cast fails the test if the pager's first child is not the pages' RecyclerView.
        val pages = carousel.getChildAt(0) as RecyclerView
        // The first page's holder exists only once the pages are laid out, hence the wait before
        // the click.
        AppJourney.waitUntil { pages.findViewHolderForAdapterPosition(0) != null }
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppJourney.idle()
        // The viewer is checked through the recorded start, not by building it; a null component
        // gives a null class name and fails the check.
        assertEquals(FullScreenMediaActivity::class.java.name, shadowOf(product.fragment.requireActivity()).nextStartedActivity?.component?.className)
    }

    companion object {
        /**
         * The product's id; the stub server serves this product with the title Space shuttle.
         */
        const val PRODUCT = "99999999-9999-4999-8999-999999999997"

        @BeforeClass @JvmStatic fun server() = AppJourney.startServer()
        @AfterClass @JvmStatic fun stop() = AppJourney.stopServer()
    }
}
